package com.google.firebase.platforminfo;

import javax.annotation.Nonnull;

final class AutoValue_LibraryVersion
  extends LibraryVersion
{
  private final String libraryName;
  private final String version;
  
  /**
   * libraryName is checked before version, so when both are null the message names libraryName.
   */
  AutoValue_LibraryVersion(String libraryName, String version)
  {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }
  
  /**
   * Compares against any LibraryVersion through its accessors, so any LibraryVersion with equal name and version counts as
   * equal.
   */
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (object instanceof LibraryVersion)
    {
      LibraryVersion other = (LibraryVersion)object;
      return (this.libraryName.equals(other.getLibraryName())) && (this.version.equals(other.getVersion()));
    }
    return false;
  }
  
  @Nonnull
  public String getLibraryName()
  {
    return this.libraryName;
  }
  
  @Nonnull
  public String getVersion()
  {
    return this.version;
  }
  
  /**
   * 0xF4243 is 1000003. Multiplication binds tighter than ^, so this is ((h(libraryName) ^ 1000003) *
   * 1000003) ^ h(version). Objects equal by equals get equal hashes.
   */
  public int hashCode()
  {
    return (this.libraryName.hashCode() ^ 0xF4243) * 1000003 ^ this.version.hashCode();
  }
  
  public String toString()
  {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
