// Stand-in for the Play Billing client. No store is reached and it answers unpaid: the connection
// is set up, details come back for the products asked, and the purchase flow answers canceled (1)
// with no purchase. Only a test's own call to answerPurchaseFlowForTests switches the flow to 0
// (one purchased, unacknowledged purchase) or 7 (already owned).
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class c_2 {
  private static int purchaseFlowResponse = 1;

  private final h purchasesListener;

  private c_2(h purchasesListener) {
    this.purchasesListener = purchasesListener;
  }

  public static void answerPurchaseFlowForTests(int responseCode) {
    purchaseFlowResponse = responseCode;
  }

  public static a_2 c(Context context) {
    return new a_2();
  }

  public void e(e listener) {
    listener.a(new g(0, ""));
  }

  public void d(i params, j listener) {
    List<SkuDetails> details = new ArrayList<>();
    for (String sku : params.skus)
      details.add(new SkuDetails(sku));
    listener.a(new g(0, ""), details);
  }

  public g b(Activity activity, f params) {
    List<Purchase> purchases = null;
    if (purchaseFlowResponse == 0)
      purchases = Collections.singletonList(new Purchase(1, false, "token-" + params.details.sku));
    g result = new g(purchaseFlowResponse, "");
    this.purchasesListener.a(result, purchases);
    return result;
  }

  public void a(com.android.billingclient.api.a_2 params, b_2 listener) {
    listener.a(new g(0, "acknowledged " + params.token));
  }

  public static final class a_2 {
    private h purchasesListener;

    public a_2 c(h listener) {
      this.purchasesListener = listener;
      return this;
    }

    public a_2 b() {
      return this;
    }

    public c_2 a() {
      return new c_2(this.purchasesListener);
    }
  }
}
