package com.google.firebase.r;

import com.google.firebase.components.q;

import java.util.Iterator;
import java.util.Set;

public class c_2
  implements i
{
  private final d_2 b;
  private final String a;
  
  c_2(Set<f> set, d_2 registry)
  {
    // The injected set is joined once here, and a() reuses that string.
    this.a = a(set);
    this.b = registry;
  }
  
  // Joins the entries as "name/version", separated by spaces.
  private static String a(Set<f> set)
  {
    // Order follows the set's iterator. Entries a/1 and b/2 give "a/1 b/2"; an empty set gives "".
    StringBuilder builder = new StringBuilder();
    Iterator<f> iterator = set.iterator();
    while (iterator.hasNext())
    {
      f version = iterator.next();
      builder.append(version.a());
      builder.append('/');
      builder.append(version.b());
      if (iterator.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }
  
  public static com.google.firebase.components.d_2<i> b()
  {
    com.google.firebase.components.d_2.b_2 builder = com.google.firebase.components.d_2.a(i.class);
    builder.a(q.d(f.class));
    builder.a(b_2.a());
    return builder.a();
  }
  
  /**
   * Registry entries are appended after one space, only when any exist. With an empty injected set
   * and a non-empty registry, the result starts with a space.
   */
  public String a()
  {
    if (this.b.a().isEmpty()) {
      return this.a;
    }
    return this.a + ' ' + a(this.b.a());
  }
}
