package com.google.firebase.j;

final class b_2 implements com.google.firebase.components.g {
  /**
   * One stateless factory instance is shared by every b() call.
   */
  private static final b_2 a = new b_2();
  
  private b_2() {}
  
  public static com.google.firebase.components.g b() {
    return a;
  }
  
  @Override
  public Object a(com.google.firebase.components.e container) {
    return new c_2(container.b(f.class), d.a());
  }
}
