package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.q;
import com.google.firebase.components.w;

import java.util.Set;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class d_2
  implements f
{
  private static final ThreadFactory b = c_2.a();
  private com.google.firebase.p.b_2<g> a;
  
  d_2(Context context, Set<e_2> set)
  {
    // Core 0, max 1, unbounded queue: tasks run one at a time on at most one thread, which exits
    // after 30 s idle.
    this(new w(com.google.firebase.o.a_2.a(context)), set, new ThreadPoolExecutor(0, 1, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue(), b));
  }
  
  d_2(com.google.firebase.p.b_2<g> provider, Set<e_2> set, Executor executor)
  {
    this.a = provider;
  }
  
  /**
   * Declares the Context and e_2 dependencies that b_2 reads from the container, so change both
   * together.
   */
  public static com.google.firebase.components.d_2<f> a()
  {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(f.class);
    builder.a(q.c(Context.class));
    builder.a(q.d(e_2.class));
    builder.a(b_2.a());
    return builder.a();
  }
  
  public f.a_2 a(String sdkName)
  {
    // One timestamp serves both checks, so they judge the same moment.
    long currentTimeMillis = System.currentTimeMillis();
    boolean sdkHeartBeat = this.a.get().a(sdkName, currentTimeMillis);
    // Both checks always run; neither result short-circuits the other.
    boolean globalHeartBeat = this.a.get().a(currentTimeMillis);
    // Both true must be tested first, since it overlaps the single-check cases.
    if ((sdkHeartBeat) && (globalHeartBeat)) {
      return f.a_2.COMBINED;
    }
    if (globalHeartBeat) {
      return f.a_2.GLOBAL;
    }
    if (sdkHeartBeat) {
      return f.a_2.SDK;
    }
    return f.a_2.NONE;
  }
}
