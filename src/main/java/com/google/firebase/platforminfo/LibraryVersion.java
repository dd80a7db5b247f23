package com.google.firebase.platforminfo;

import com.google.auto.value.AutoValue;

import javax.annotation.Nonnull;

/**
 * A library name and version pair. create() builds the AutoValue_LibraryVersion value, which rejects null for either.
 */
@AutoValue
abstract class LibraryVersion
{
  static LibraryVersion create(String libraryName, String version)
  {
    return new AutoValue_LibraryVersion(libraryName, version);
  }
  
  @Nonnull
  public abstract String getLibraryName();
  
  @Nonnull
  public abstract String getVersion();
}
