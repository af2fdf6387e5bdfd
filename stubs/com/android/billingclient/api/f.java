// Stand-in for the Play Billing purchase flow parameters: the product to buy.
package com.android.billingclient.api;

public final class f {
  final SkuDetails details;

  private f(SkuDetails details) {
    this.details = details;
  }

  public static a_2 e() {
    return new a_2();
  }

  public static final class a_2 {
    private SkuDetails details;

    public a_2 b(SkuDetails details) {
      this.details = details;
      return this;
    }

    public f a() {
      return new f(this.details);
    }
  }
}
