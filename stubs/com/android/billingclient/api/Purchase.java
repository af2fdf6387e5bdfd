// Stand-in for a Play Billing purchase: b() its state (1 purchased), e() acknowledged, c() its token.
package com.android.billingclient.api;

public class Purchase {
  private final int state;
  private final boolean acknowledged;
  private final String token;

  Purchase(int state, boolean acknowledged, String token) {
    this.state = state;
    this.acknowledged = acknowledged;
    this.token = token;
  }

  public int b() {
    return this.state;
  }

  public boolean e() {
    return this.acknowledged;
  }

  public String c() {
    return this.token;
  }
}
