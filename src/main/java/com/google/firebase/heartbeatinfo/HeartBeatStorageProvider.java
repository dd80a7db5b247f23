package com.google.firebase.heartbeatinfo;

import android.content.Context;

import com.google.firebase.inject.Provider;

final class HeartBeatStorageProvider
  implements Provider
{
  private final Context context;
  
  private HeartBeatStorageProvider(Context context)
  {
    this.context = context;
  }
  
  public static Provider create(Context context)
  {
    return new HeartBeatStorageProvider(context);
  }
  
  /**
   * Each get() calls HeartBeatInfoStorage.getInstance again with the stored Context; no result is kept here.
   */
  public Object get()
  {
    return HeartBeatInfoStorage.getInstance(this.context);
  }
}
