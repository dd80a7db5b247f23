package com.google.firebase.r;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * A library name and version pair. a() builds the a_2 value, which rejects null for either.
 */
@AutoValue
abstract class f
{
  static f a(String libraryName, String version)
  {
    return new a_2(libraryName, version);
  }
  
  @Nonnull
  public abstract String a();
  
  @Nonnull
  public abstract String b();
}
