package com.google.firebase.o;

public abstract interface f
{
  public abstract a_2 a(String sdkName);
  
  /**
   * Codes act as bit flags: SDK 1 | GLOBAL 2 = COMBINED 3, and NONE is 0.
   */
  public static enum a_2
  {
    NONE(0),
    SDK(1),
    GLOBAL(2),
    COMBINED(3);
    
    private final int c;
    
    private a_2(int value)
    {
      this.c = value;
    }
    
    public int d()
    {
      return this.c;
    }
  }
}
