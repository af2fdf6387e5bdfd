// Stand-in for the Play Billing purchases listener.
package com.android.billingclient.api;

import java.util.List;

public interface h {
  void a(g result, List<Purchase> purchases);
}
