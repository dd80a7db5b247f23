/*
 * Decides which heartbeat code to report for an SDK by asking a storage object, fetched through a
 * provider, whether an SDK-specific and a global heartbeat are due now. component() registers the
 * class with the container, and DefaultHeartBeatInfoFactory builds it from the Context and
 * HeartBeatConsumer set that component() declares. The Context constructor wraps a
 * HeartBeatStorageProvider in Lazy and delegates to the three-argument constructor, which keeps
 * only the provider.
 */
package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.components.Lazy;
import com.google.firebase.inject.Provider;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class DefaultHeartBeatInfo
  implements HeartBeatInfo
{
  private static final ThreadFactory THREAD_FACTORY = HeartBeatThreadFactory.getInstance();
  private Provider<HeartBeatInfoStorage> storageProvider;
  
  DefaultHeartBeatInfo(Context context, Set<HeartBeatConsumer> set)
  {
    // The pool has no core threads, at most one thread and an unbounded queue, so tasks run one at
    // a time on a thread from HeartBeatThreadFactory that ends after 30 idle seconds.
    this(new Lazy(HeartBeatStorageProvider.create(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), THREAD_FACTORY));
  }
  
  DefaultHeartBeatInfo(Provider<HeartBeatInfoStorage> provider, Set<HeartBeatConsumer> set, Executor executor)
  {
    this.storageProvider = provider;
  }
  
  /**
   * Declares the Context and HeartBeatConsumer dependencies that DefaultHeartBeatInfoFactory reads
   * from the container, so change both together.
   */
  public static Component<HeartBeatInfo> component()
  {
    Component.Builder builder = Component.builder(HeartBeatInfo.class);
    builder.add(Dependency.required(Context.class));
    builder.add(Dependency.setOf(HeartBeatConsumer.class));
    builder.factory(DefaultHeartBeatInfoFactory.getInstance());
    return builder.build();
  }
  
  /**
   * Both storage checks always run, with the same timestamp. For example, an SDK heartbeat due
   * with no global one gives SDK (code 1), and both due gives COMBINED (3).
   */
  public HeartBeatInfo.HeartBeat getHeartBeatCode(String sdkName)
  {
    long currentTimeMillis = System.currentTimeMillis();
    boolean sdkHeartBeat = this.storageProvider.get().shouldSendSdkHeartBeat(sdkName, currentTimeMillis);
    boolean globalHeartBeat = this.storageProvider.get().shouldSendGlobalHeartBeat(currentTimeMillis);
    if ((sdkHeartBeat) && (globalHeartBeat)) {
      return HeartBeatInfo.HeartBeat.COMBINED;
    }
    if (globalHeartBeat) {
      return HeartBeatInfo.HeartBeat.GLOBAL;
    }
    if (sdkHeartBeat) {
      return HeartBeatInfo.HeartBeat.SDK;
    }
    return HeartBeatInfo.HeartBeat.NONE;
  }
}
