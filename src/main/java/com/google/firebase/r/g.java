package com.google.firebase.r;

import android.content.Context;

final class g
  implements com.google.firebase.components.h
{
  private final h.a_2<Context> b;
  private final String a;
  
  private g(String libraryName, h.a_2<Context> extractor)
  {
    this.a = libraryName;
    this.b = extractor;
  }
  
  public static com.google.firebase.components.h a(String libraryName, h.a_2<Context> extractor)
  {
    return new g(libraryName, extractor);
  }
  
  /**
   * Resolves the version at component creation by passing the container's Context to the
   * extractor, then pairs it with libraryName.
   */
  public Object a(com.google.firebase.components.e_2 container)
  {
    return f.a(this.a, this.b.a((Context)container.a(Context.class)));
  }
}
