// Stand-in for the AdMob rewarded load callback: a(l) failed, b(b_2) loaded.
package com.google.android.gms.ads.b0;

import com.google.android.gms.ads.l;

public abstract class c_2 {
  public void a(l error) {}

  public void b(b_2 ad) {}
}
