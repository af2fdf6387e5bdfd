// Stand-in for the Firebase components container: the set of every value registered under a type.
package com.google.firebase.components;

import java.util.Set;

public interface e {
  <T> Set<T> b(Class<T> type);
}
