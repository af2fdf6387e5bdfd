// Stand-in for the Play Billing product details query: the product ids (the type is not kept).
package com.android.billingclient.api;

import java.util.List;

public final class i {
  final List<String> skus;

  private i(List<String> skus) {
    this.skus = skus;
  }

  public static a_2 c() {
    return new a_2();
  }

  public static final class a_2 {
    private List<String> skus;

    public a_2 b(List<String> skus) {
      this.skus = skus;
      return this;
    }

    public a_2 c(String type) {
      return this;
    }

    public i a() {
      return new i(this.skus);
    }
  }
}
