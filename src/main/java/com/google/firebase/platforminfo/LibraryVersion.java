/*
 * Abstract name-and-version value; create() returns its one concrete class.
 */
package com.google.firebase.platforminfo;

/**
 * A library's name and version; create() makes one.
 */
public abstract class LibraryVersion {
  /**
   * Throws NullPointerException for a null argument, checking libraryName first.
   */
  public static LibraryVersion create(String libraryName, String version) {
    return new AutoValue_LibraryVersion(libraryName, version);
  }
  
  public abstract String getLibraryName();
  
  public abstract String getVersion();
}
