// Stand-in for a Firebase component dependency: n.f(type) asks for the set of that type.
package com.google.firebase.components;

public final class n {
  public static n f(Class<?> type) {
    return new n();
  }
}
