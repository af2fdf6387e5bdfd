// Stand-in for the AdMob reward listener: c(...) is called when a reward is earned.
package com.google.android.gms.ads;

public interface p {
  void c(com.google.android.gms.ads.b0.a_2 rewardItem);
}
