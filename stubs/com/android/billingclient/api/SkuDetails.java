// Stand-in for Play Billing product details: the product id.
package com.android.billingclient.api;

public class SkuDetails {
  final String sku;

  SkuDetails(String sku) {
    this.sku = sku;
  }
}
