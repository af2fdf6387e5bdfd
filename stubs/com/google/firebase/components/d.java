// Stand-in for a Firebase component: built from its type, dependencies and factory; only the
// factory is read back.
package com.google.firebase.components;

public final class d<T> {
  private final g factory;

  private d(g factory) {
    this.factory = factory;
  }

  public static <T> b_2<T> a(Class<T> type) {
    return new b_2<>();
  }

  public g getFactory() {
    return this.factory;
  }

  public static final class b_2<T> {
    private g factory;

    public b_2<T> b(n dependency) {
      return this;
    }

    public b_2<T> e(g factory) {
      this.factory = factory;
      return this;
    }

    public d<T> c() {
      return new d<>(this.factory);
    }
  }
}
