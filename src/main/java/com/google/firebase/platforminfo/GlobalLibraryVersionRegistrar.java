/*
 * Process-wide holder of LibraryVersion entries, created lazily on the first getInstance() call;
 * getRegisteredVersions() hands out a read-only view of its set, taken under a lock on that set.
 */
package com.google.firebase.platforminfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class GlobalLibraryVersionRegistrar
{
  private static volatile GlobalLibraryVersionRegistrar INSTANCE = null;
  /**
   * A HashSet keeps a single copy of entries that are equal by name and version.
   */
  private final Set<LibraryVersion> infos = new HashSet();
  
  GlobalLibraryVersionRegistrar() {}
  
  /**
   * Double-checked locking. The volatile INSTANCE makes the fully built instance visible to threads that
   * skip the lock.
   */
  public static GlobalLibraryVersionRegistrar getInstance()
  {
    GlobalLibraryVersionRegistrar instance = INSTANCE;
    if (instance == null) {
      synchronized (GlobalLibraryVersionRegistrar.class)
      {
        instance = INSTANCE;
        if (instance == null)
        {
          instance = new GlobalLibraryVersionRegistrar();
          INSTANCE = instance;
        }
      }
    }
    return instance;
  }
  
  Set<LibraryVersion> getRegisteredVersions()
  {
    synchronized (this.infos)
    {
      // The view is live, not a copy, so it shows later changes to infos.
      Set<LibraryVersion> versions = Collections.unmodifiableSet(this.infos);
      return versions;
    }
  }
}
