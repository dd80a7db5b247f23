package com.google.firebase.o;

import java.util.concurrent.ThreadFactory;

final class c_2
  implements ThreadFactory
{
  private static final c_2 a = new c_2();
  
  private c_2() {}
  
  public static ThreadFactory a()
  {
    return a;
  }
  
  /**
   * Every thread gets the same name. Daemon status and priority come from the creating thread.
   */
  public Thread newThread(Runnable runnable)
  {
    return new Thread(runnable, "heartbeat-information-executor");
  }
}
