package com.google.firebase.j;

/**
 * A library's name, b(), and version, c(); a() makes one.
 */
public abstract class f {
  public static f a(String libraryName, String version) {
    return new a_2(libraryName, version);
  }
  
  public abstract String b();
  
  public abstract String c();
}
