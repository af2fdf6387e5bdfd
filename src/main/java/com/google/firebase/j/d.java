package com.google.firebase.j;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The global registrar of library versions that c_2 appends to the container's own.
 */
public class d {
  private static final d a = new d();
  
  private final Set<f> b = new HashSet<>();
  
  public static d a() {
    return a;
  }
  
  public Set<f> b() {
    return Collections.unmodifiableSet(this.b);
  }
  
  public void c(String libraryName, String version) {
    this.b.add(f.a(libraryName, version));
  }
}
