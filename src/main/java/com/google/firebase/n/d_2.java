package com.google.firebase.n;

import java.util.concurrent.Executor;

public abstract interface d_2
{
  /**
   * handler accepts any supertype of T, so one handler can serve several event subtypes.
   */
  public abstract <T> void a(Class<T> type, Executor executor, b_2<? super T> handler);
}
