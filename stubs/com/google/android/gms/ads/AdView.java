// Stand-in for the AdMob banner view: no ad service is reached; it keeps the request it was asked to load.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
  private f request;

  public AdView(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  // Loads a banner for the request.
  public void b(f request) {
    this.request = request;
  }

  public boolean isLoaded() {
    return this.request != null;
  }

  /**
   * The listener is dropped, unlike AdMob, which keeps and calls it.
   */
  public void setAdListener(c_2 listener) {}
}
