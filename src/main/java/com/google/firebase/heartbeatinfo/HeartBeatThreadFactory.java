/*
 * Stateless thread factory shared through one instance; each thread it makes runs the given task
 * under the name heartbeat-information-executor.
 */
package com.google.firebase.heartbeatinfo;

import java.util.concurrent.ThreadFactory;

final class HeartBeatThreadFactory
  implements ThreadFactory
{
  private static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();
  
  private HeartBeatThreadFactory() {}
  
  public static ThreadFactory getInstance()
  {
    return INSTANCE;
  }
  
  public Thread newThread(Runnable runnable)
  {
    return new Thread(runnable, "heartbeat-information-executor");
  }
}
