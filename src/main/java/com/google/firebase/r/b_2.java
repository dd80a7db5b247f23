package com.google.firebase.r;

final class b_2
  implements com.google.firebase.components.h
{
  private static final b_2 a = new b_2();
  
  private b_2() {}
  
  public static com.google.firebase.components.h a()
  {
    return a;
  }
  
  /**
   * Stateless singleton that pairs the container's f set with the process-wide d_2 registry.
   */
  public Object a(com.google.firebase.components.e_2 container)
  {
    return new c_2(container.b(f.class), d_2.b());
  }
}
