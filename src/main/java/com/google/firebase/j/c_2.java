package com.google.firebase.j;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class c_2 implements h {
  private final String a;
  
  private final d b;
  
  /**
   * The libraries string is built once here, while the registry set is re-read on every a() call.
   */
  c_2(Set<f> libraries, d registry) {
    this.a = d(libraries);
    this.b = registry;
  }
  
  public static Component<h> b() {
    Component.Builder<h> builder = Component.builder(h.class);
    builder.add(Dependency.setOf(f.class));
    builder.factory(b_2.b());
    return builder.build();
  }
  
  // Joins the libraries as "name/version" entries separated by spaces.
  private static String d(Set<f> libraries) {
    // Example: entries core 1.0 and ml 2.1 give "core/1.0 ml/2.1". Order follows the set's
    // iterator, and an empty set gives "".
    StringBuilder stringBuilder = new StringBuilder();
    Iterator<f> iterator = libraries.iterator();
    while (iterator.hasNext()) {
      f library = iterator.next();
      stringBuilder.append(library.b());
      stringBuilder.append('/');
      stringBuilder.append(library.c());
      if (iterator.hasNext())
        stringBuilder.append(' '); 
    } 
    return stringBuilder.toString();
  }
  
  @Override
  public String a() {
    if (this.b.b().isEmpty())
      return this.a; 
    return this.a + ' ' + d(this.b.b());
  }
}
