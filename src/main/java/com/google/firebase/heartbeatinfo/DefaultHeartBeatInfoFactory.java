package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class DefaultHeartBeatInfoFactory
  implements ComponentFactory
{
  private static final DefaultHeartBeatInfoFactory INSTANCE = new DefaultHeartBeatInfoFactory();
  
  private DefaultHeartBeatInfoFactory() {}
  
  public static ComponentFactory getInstance()
  {
    return INSTANCE;
  }
  
  /**
   * Stateless, so the one shared instance serves every container. It reads the same dependencies
   * that DefaultHeartBeatInfo.component() declares.
   */
  public Object create(ComponentContainer container)
  {
    return new DefaultHeartBeatInfo(container.get(Context.class), container.setOf(HeartBeatConsumer.class));
  }
}
