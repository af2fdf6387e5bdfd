/*
 * Immutable name-and-version value behind LibraryVersion.create(). The constructor refuses nulls,
 * so equals, hashCode and toString can use both fields without checks. Equality compares name and
 * version against any LibraryVersion. The hash mixes the same two fields, which lets a HashSet of
 * them keep one entry per pair.
 */
package com.google.firebase.platforminfo;

import javax.annotation.Nonnull;

final class AutoValue_LibraryVersion extends LibraryVersion {
  private final String libraryName;
  private final String version;
  
  /**
   * Rejects null for either argument, checking libraryName first, so the getters, equals and hashCode
   * never meet a null field.
   */
  AutoValue_LibraryVersion(String libraryName, String version) {
    if (libraryName != null) {
      this.libraryName = libraryName;
      if (version != null) {
        this.version = version;
        return;
      } 
      throw new NullPointerException("Null version");
    } 
    throw new NullPointerException("Null libraryName");
  }
  
  @Override
  @Nonnull
  public String getLibraryName() {
    return this.libraryName;
  }
  
  @Override
  @Nonnull
  public String getVersion() {
    return this.version;
  }
  
  @Override
  public boolean equals(Object obj) {
    if (obj == this)
      return true; 
    // Matches any LibraryVersion with the same name and version, not only another of this class.
    if (obj instanceof LibraryVersion) {
      LibraryVersion other = (LibraryVersion) obj;
      if (this.libraryName.equals(other.getLibraryName()) && this.version.equals(other.getVersion())) {
        return true;
      } 
      return false;
    } 
    return false;
  }
  
  @Override
  public int hashCode() {
    // Equal name and version always give equal hashes, as equals requires. The multiplication may
    // overflow int and wrap, which still gives a consistent hash.
    return (this.libraryName.hashCode() ^ 1000003) * 1000003 ^ this.version.hashCode();
  }
  
  @Override
  public String toString() {
    return "LibraryVersion{libraryName=" + this.libraryName + ", version=" + this.version + "}";
  }
}
