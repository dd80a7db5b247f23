/*
 * Interface for the heartbeat decision; each HeartBeat carries an int code, and COMBINED (3)
 * equals SDK (1) plus GLOBAL (2).
 */
package com.google.firebase.heartbeatinfo;

public abstract interface HeartBeatInfo
{
  public abstract HeartBeat getHeartBeatCode(String sdkName);
  
  public static enum HeartBeat
  {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);
    
    private final int code;
    
    private HeartBeat(int value)
    {
      this.code = value;
    }
    
    public int getCode()
    {
      return this.code;
    }
  }
}
