// Stand-in for the AdMob interstitial ad: a load answers at once with a new ad; showing it displays nothing.
package com.google.android.gms.ads.x;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;

public class a_2 {
  public static void a(Context context, String adUnitId, f request, b_2 callback) {
    callback.b(new a_2());
  }

  public void d(Activity activity) {}
}
