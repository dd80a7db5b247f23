package com.google.firebase.r;

import javax.annotation.Nonnull;

final class a_2
  extends f
{
  private final String a;
  private final String b;
  
  /**
   * libraryName is checked before version, so when both are null the message names libraryName.
   */
  a_2(String libraryName, String version)
  {
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.a = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.b = version;
  }
  
  /**
   * Compares against any f through its accessors, so any f with equal name and version counts as
   * equal.
   */
  public boolean equals(Object object)
  {
    if (object == this) {
      return true;
    }
    if (object instanceof f)
    {
      f other = (f)object;
      return (this.a.equals(other.a())) && (this.b.equals(other.b()));
    }
    return false;
  }
  
  @Nonnull
  public String a()
  {
    return this.a;
  }
  
  @Nonnull
  public String b()
  {
    return this.b;
  }
  
  /**
   * 0xF4243 is 1000003. Multiplication binds tighter than ^, so this is ((h(a) ^ 1000003) *
   * 1000003) ^ h(b). Objects equal by equals get equal hashes.
   */
  public int hashCode()
  {
    return (this.a.hashCode() ^ 0xF4243) * 1000003 ^ this.b.hashCode();
  }
  
  public String toString()
  {
    return "LibraryVersion{libraryName=" + this.a + ", version=" + this.b + "}";
  }
}
