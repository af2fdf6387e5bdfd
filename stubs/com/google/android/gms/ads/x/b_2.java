// Stand-in for the AdMob interstitial load callback: a(l) failed, b(a_2) loaded.
package com.google.android.gms.ads.x;

import com.google.android.gms.ads.l;

public abstract class b_2 {
  public void a(l error) {}

  public void b(a_2 ad) {}
}
