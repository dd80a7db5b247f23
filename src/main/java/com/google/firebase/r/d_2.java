package com.google.firebase.r;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class d_2
{
  private static volatile d_2 b = null;
  private final Set<f> a = new HashSet();
  
  d_2() {}
  
  /**
   * Double-checked locking. The volatile b makes the fully built instance visible to threads that
   * skip the lock.
   */
  public static d_2 b()
  {
    d_2 instance = b;
    if (instance == null) {
      synchronized (d_2.class)
      {
        instance = b;
        if (instance == null)
        {
          instance = new d_2();
          b = instance;
        }
      }
    }
    return instance;
  }
  
  /**
   * Returns a read-only view of the live set, not a copy, so later changes to the set show through
   * it.
   */
  Set<f> a()
  {
    synchronized (this.a)
    {
      Set<f> versions = Collections.unmodifiableSet(this.a);
      return versions;
    }
  }
}
