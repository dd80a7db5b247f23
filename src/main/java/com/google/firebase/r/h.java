package com.google.firebase.r;

import android.content.Context;

import com.google.firebase.components.q;

public class h
{
  /**
   * Registers a fixed name/version pair known up front.
   */
  public static com.google.firebase.components.d_2<?> a(String libraryName, String version)
  {
    return com.google.firebase.components.d_2.a(f.a(libraryName, version), f.class);
  }
  
  /**
   * For versions known only at runtime: requires Context and computes the version through the
   * extractor when the component is built.
   */
  public static com.google.firebase.components.d_2<?> a(String libraryName, a_2<Context> extractor)
  {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.b(f.class);
    builder.a(q.c(Context.class));
    builder.a(g.a(libraryName, extractor));
    return builder.a();
  }
  
  public static abstract interface a_2<T>
  {
    public abstract String a(T value);
  }
}
