// Stand-in for the Play Billing product details listener.
package com.android.billingclient.api;

import java.util.List;

public interface j {
  void a(g result, List<SkuDetails> details);
}
