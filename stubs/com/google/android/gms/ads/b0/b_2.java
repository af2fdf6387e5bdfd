// Stand-in for the AdMob rewarded ad: a load answers at once with a new ad; showing it earns the reward at once.
package com.google.android.gms.ads.b0;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.f;
import com.google.android.gms.ads.p;

public class b_2 {
  public static void a(Context context, String adUnitId, f request, c_2 callback) {
    callback.b(new b_2());
  }

  public void b(Activity activity, p listener) {
    listener.c(new a_2());
  }
}
