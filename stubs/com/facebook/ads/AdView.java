// Stand-in for the Audience Network banner view: no ad service is reached; it keeps the banner's height.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  public AdView(Context context, String placementId, AdSize adSize) {
    super(context);
    setMinimumHeight((int) (adSize.height * context.getResources().getDisplayMetrics().density));
  }

  public void loadAd() {}
}
