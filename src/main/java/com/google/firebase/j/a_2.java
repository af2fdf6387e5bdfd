package com.google.firebase.j;

import javax.annotation.Nonnull;

final class a_2 extends f {
  private final String a;
  private final String b;
  
  /**
   * Rejects null for either argument, checking libraryName first, so b(), c(), equals and hashCode
   * never meet a null field.
   */
  a_2(String libraryName, String version) {
    if (libraryName != null) {
      this.a = libraryName;
      if (version != null) {
        this.b = version;
        return;
      } 
      throw new NullPointerException("Null version");
    } 
    throw new NullPointerException("Null libraryName");
  }
  
  @Override
  @Nonnull
  public String b() {
    return this.a;
  }
  
  @Override
  @Nonnull
  public String c() {
    return this.b;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    // Matches any f with the same b() and c() values, not only another a_2.
    if (obj instanceof f) {
      f other = (f) obj;
      if (this.a.equals(other.b()) && this.b.equals(other.c())) {
        return true;
      } 
      return false;
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    return (this.a.hashCode() ^ 0xF4243) * 1000003 ^ this.b.hashCode();
  }
  
  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.a + ", version=" + this.b + "}";
  }
}
