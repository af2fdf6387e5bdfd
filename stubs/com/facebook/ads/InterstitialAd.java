// Stand-in for the Audience Network interstitial: loadAd() loads at once, show() uses the loaded ad up, destroy() drops it.
package com.facebook.ads;

import android.content.Context;

public class InterstitialAd {
  private boolean loaded;

  /**
   * The context and placement id are ignored, unlike Audience Network, which uses them.
   */
  public InterstitialAd(Context context, String placementId) {}

  public void loadAd() {
    this.loaded = true;
  }

  public boolean isAdLoaded() {
    return this.loaded;
  }

  public void show() {
    this.loaded = false;
  }

  public void destroy() {
    this.loaded = false;
  }
}
