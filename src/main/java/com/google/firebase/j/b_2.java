package com.google.firebase.j;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class b_2 implements ComponentFactory<h> {
  /**
   * One stateless factory instance is shared by every b() call.
   */
  private static final b_2 a = new b_2();
  
  private b_2() {}
  
  public static ComponentFactory<h> b() {
    return a;
  }
  
  @Override
  public h create(ComponentContainer container) {
    return new c_2(container.setOf(f.class), d.a());
  }
}
