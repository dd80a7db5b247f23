package com.google.firebase.o;

import android.content.Context;

import com.google.firebase.components.h;

final class b_2
  implements h
{
  private static final b_2 a = new b_2();
  
  private b_2() {}
  
  public static h a()
  {
    return a;
  }
  
  /**
   * Stateless, so the one shared instance serves every container. It reads the same dependencies
   * that d_2.a() declares.
   */
  public Object a(com.google.firebase.components.e_2 container)
  {
    return new d_2(container.a(Context.class), container.b(e_2.class));
  }
}
