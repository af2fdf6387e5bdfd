// Stand-in for the Play Billing result: b() the response code, a() the debug message.
package com.android.billingclient.api;

public final class g {
  private final int responseCode;
  private final String debugMessage;

  g(int responseCode, String debugMessage) {
    this.responseCode = responseCode;
    this.debugMessage = debugMessage;
  }

  public int b() {
    return this.responseCode;
  }

  public String a() {
    return this.debugMessage;
  }
}
