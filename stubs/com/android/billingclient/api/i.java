// Stand-in for the Play Billing product details query: the product ids and their type.
package com.android.billingclient.api;

import java.util.List;

public final class i {
  final List<String> skus;
  final String type;

  private i(List<String> skus, String type) {
    this.skus = skus;
    this.type = type;
  }

  public static a_2 c() {
    return new a_2();
  }

  public static final class a_2 {
    private List<String> skus;
    private String type;

    public a_2 b(List<String> skus) {
      this.skus = skus;
      return this;
    }

    public a_2 c(String type) {
      this.type = type;
      return this;
    }

    public i a() {
      return new i(this.skus, this.type);
    }
  }
}
