// Stand-in for the Play Billing connection listener: a(g) set up, b() disconnected.
package com.android.billingclient.api;

public interface e {
  void a(g result);

  void b();
}
