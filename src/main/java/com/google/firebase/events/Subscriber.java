/*
 * Contract for registering a handler that receives events of one type, delivered on a given
 * executor.
 */
package com.google.firebase.events;

import java.util.concurrent.Executor;

public abstract interface Subscriber
{
  public abstract <T> void subscribe(Class<T> type, Executor executor, EventHandler<? super T> handler);
}
