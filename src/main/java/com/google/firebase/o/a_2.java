package com.google.firebase.o;

import android.content.Context;

final class a_2
  implements com.google.firebase.p.b_2
{
  private final Context a;
  
  private a_2(Context context)
  {
    this.a = context;
  }
  
  public static com.google.firebase.p.b_2 a(Context context)
  {
    return new a_2(context);
  }
  
  /**
   * Each get() calls g.a again with the stored Context; no result is kept here.
   */
  public Object get()
  {
    return g.a(this.a);
  }
}
