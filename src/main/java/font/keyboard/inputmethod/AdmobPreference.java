/*
 * Supplies a settings-list row whose view is an inflated ad layout instead of the standard
 * preference view. onCreateView builds that layout, then either hands the AdMob banner a request
 * or hides the banners, depending on the pro flag in Application.prefs.
 */
package font.keyboard.inputmethod;

import android.content.Context;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.facebook.ads.AdSize;
import com.google.android.gms.ads.AdView;

import font.keyboard.inputmethod.monetization.ads.AdManager;

public class AdmobPreference extends Preference {
  public AdmobPreference(Context context) {
    super(context, null);
  }
  
  public AdmobPreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }
  
  @Override
  protected View onCreateView(ViewGroup parent) {
    // The view built by the superclass is discarded; the returned view comes from
    // custom_ads_layout instead, inflated with no parent.
    super.onCreateView(parent);
    View view = ((LayoutInflater)getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_ads_layout, null);
    LinearLayout linearLayout = (LinearLayout)view.findViewById(R.id.ll);
    AdView adView1 = (AdView)view.findViewById(R.id.adView1);
    // Created with the shared Facebook placement id from AdManager and the 50 dp banner height.
    com.facebook.ads.AdView adView2 = new com.facebook.ads.AdView(getContext(), AdManager.facebookSecondPlacementId, AdSize.BANNER_HEIGHT_50);
    LinearLayout linearLayout2 = (LinearLayout)view.findViewById(R.id.banner_container);
    // Ads are requested only for non-pro users; pro users get both banners hidden.
    // Application.prefs must already be assigned here.
    if (!Application.prefs.getBoolean(Application.proKey, false)) {
      // A request is built with c() and passed to b on the AdMob view from the layout; the
      // listener overrides k, p and s with empty bodies.
      com.google.android.gms.ads.f adRequest = (new com.google.android.gms.ads.f.a_2()).c();
      adView1.b(adRequest);
      adView1.setAdListener(new com.google.android.gms.ads.c_2() {
            @Override
            public void k() {}
                          
            @Override
            public void p() {}
                          
            @Override
            public void s() {}
          });
    } else {
      adView1.setVisibility(View.GONE);
      adView2.setVisibility(View.GONE);
    } 
    return view;
  }
}
