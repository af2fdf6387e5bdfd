/*
 * Lists the font styles from the static styles list in a RecyclerView through StyleAdapter, with
 * this fragment as its StyleListener; Application's FontLoadTask fills that list. For non-pro
 * users it shows Facebook and AdMob banners and preloads a rewarded ad, an AdMob interstitial and
 * a Facebook interstitial. Tapping a locked style goes through a network check and an unlock
 * dialog. The chosen path calls unlock on a FontAccess for pendingFont, saves that name under
 * "fontName" in Application.prefs and refreshes the adapter. The purchase path hands off to
 * BillingManager.
 */
package font.keyboard.inputmethod;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.p;

import java.util.ArrayList;
import java.util.List;

import font.keyboard.inputmethod.monetization.ads.AdManager;
import font.keyboard.inputmethod.monetization.billing.BillingManager;

public class StyleFragment extends Fragment implements StyleListener {
  /**
   * Shared with Application, whose background task appends to it; the static block creates it
   * empty so the list exists before either side touches it.
   */
  public static List<FontStyle> styles;
  
  StyleAdapter adapter;
  
  com.google.android.gms.ads.x.a_2 interstitialAd;
  
  /**
   * Name of the style waiting to be applied; set only by the Watch Ads button in showUnlockDialog
   * and read by every apply path.
   */
  String pendingFont;
  
  private RecyclerView recyclerView;
  
  private com.google.android.gms.ads.b0.b_2 rewardedAd;
  
  private String selectedFont;
  
  static {
    styles = new ArrayList<>();
  }
  
  private void setupAds(View view) {
    // Pro users get no banners and no preloaded full-screen ads; otherwise the Facebook banner is
    // added to banner_container before loadAd.
    if (!Application.prefs.getBoolean(Application.proKey, false)) {
      AdSize adSize = AdSize.BANNER_HEIGHT_50;
      AdView facebookAdView = new AdView(getActivity(), AdManager.facebookSecondPlacementId, adSize);
      LinearLayout facebookBannerAdContainer = view.findViewById(R.id.banner_container);
      facebookBannerAdContainer.addView(facebookAdView);
      facebookAdView.loadAd();
      com.google.android.gms.ads.AdView admobAdView = view.findViewById(R.id.adView);
      admobAdView.b((new com.google.android.gms.ads.f.a_2()).c());
      loadRewardedAd();
      loadInterstitialAd();
    } else {
      LinearLayout mainPageAdContainer = view.findViewById(R.id.banner_container);
      mainPageAdContainer.setVisibility(View.GONE);

      com.google.android.gms.ads.AdView admobBanner = view.findViewById(R.id.adView);
      admobBanner.setVisibility(View.GONE);
    }
  }
  
  private boolean checkNetwork() {
    // Only checks that an active network exists, not that it reaches the internet; with none, a
    // short toast is shown and false returned.
    if (((ConnectivityManager)getActivity().getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo() == null) {
      Toast.makeText(getActivity(), "No internet connection", Toast.LENGTH_SHORT).show();
      return false;
    } 
    return true;
  }
  
  InterstitialAd facebookInterstitial;
  
  private void loadFacebookInterstitial() {
    if (facebookInterstitial != null)
      facebookInterstitial.destroy();
    facebookInterstitial = new InterstitialAd(getActivity(), AdManager.facebookInterstitialPlacementId);
    facebookInterstitial.loadAd();
  }
  
  private void loadInterstitialAd() {
    // Also creates a new Facebook interstitial, destroying and replacing the previous one on every reload.
    loadFacebookInterstitial();
    com.google.android.gms.ads.f adRequest = (new com.google.android.gms.ads.f.a_2()).c();
    
    // The a callback clears interstitialAd and the b callback stores the ad it is given, so the
    // field reflects only the latest load.
    com.google.android.gms.ads.x.a_2.a(getActivity(), AdManager.interstitialAdUnitId, adRequest, new com.google.android.gms.ads.x.b_2() {
          @Override
          public void a(l error) {
            StyleFragment.this.interstitialAd = null;
          }
          
          @Override
          public void b(com.google.android.gms.ads.x.a_2 ad) {
            StyleFragment.this.interstitialAd = ad;
          }
        });
  }
  
  private void loadRewardedAd() {
    // Same pattern for the rewarded ad: a clears rewardedAd, b stores the ad.
    com.google.android.gms.ads.b0.b_2.a(getActivity(), AdManager.rewardedAdUnitId, (new com.google.android.gms.ads.f.a_2()).c(), new com.google.android.gms.ads.b0.c_2() {
        @Override
        public void a(l error) {
          StyleFragment.this.rewardedAd = null;
        }
        
        @Override
        public void b(com.google.android.gms.ads.b0.b_2 ad) {
          StyleFragment.this.rewardedAd = ad;
        }
      });
  }
  
  private void showFacebookInterstitialAndApply() {
    // When the Facebook ad is missing or not yet loaded, nothing happens and pendingFont is not
    // applied.
    if (facebookInterstitial != null)
      if (facebookInterstitial.isAdLoaded()) {
        facebookInterstitial.show();
        // The replacement is requested right after show, and the font is applied without waiting
        // for the ad to close.
        loadFacebookInterstitial();
        new FontAccess(pendingFont).unlock();
        Application.prefsEditor.putString("fontName", pendingFont).apply();
        adapter.refresh();
      }
  }
  
  private void showUnlockDialog(final String fontName, final boolean unlocked) {
    (new AlertDialog.Builder(getActivity())).setTitle("Unlock Advanced Features").setMessage("You can get temporary advanced features usage times by watching ads.").setPositiveButton("Watch Ads", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            StyleFragment.this.pendingFont = fontName;
            // With unlocked set, the font is unlocked at once with no ad, and neither fontName nor
            // the adapter is updated on this path.
            if (unlocked) {
              new FontAccess(StyleFragment.this.pendingFont).unlock();
            } else {
              StyleFragment.this.showRewardedOrApply();
            } 
          }
        }).setNegativeButton("Purchase Pro", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            // pendingFont is not set on this path, so Cancel in the purchase dialog applies
            // whatever value it held before.
            StyleFragment.this.showPurchaseDialog();
          }
        }).show();
  }
  
  private void showPurchaseDialog() {
    (new AlertDialog.Builder(getActivity())).setTitle("Unlock Advanced Features With Pro").setMessage("You can get all the advanced features unlimited.").setPositiveButton("Purchase Pro", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            (new BillingManager(StyleFragment.this.getActivity())).startBilling();
          }
        }).setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            StyleFragment.this.showRewardedOrApply();
          }
        }).show();
  }
  
  // Shows the first available ad (rewarded, AdMob interstitial, Facebook interstitial), then applies the pending font
  private void showRewardedOrApply() {
    if (this.rewardedAd != null) {
      // On this path the font is applied, and the next rewarded ad requested, only when c of the p
      // listener is called.
      this.rewardedAd.b(getActivity(), new p() {
          @Override
          public void c(com.google.android.gms.ads.b0.a_2 rewardItem) {
            StyleFragment.this.loadRewardedAd();
            new FontAccess(StyleFragment.this.pendingFont).unlock();
            Application.prefsEditor.putString("fontName", StyleFragment.this.pendingFont).apply();
            StyleFragment.this.adapter.refresh();
          }
        });
    } else if (this.interstitialAd != null) {
      // The AdMob interstitial path applies the font straight after calling d and requesting the
      // next interstitial, without waiting for any callback.
      this.interstitialAd.d(getActivity());
      loadInterstitialAd();
      new FontAccess(this.pendingFont).unlock();
      Application.prefsEditor.putString("fontName", this.pendingFont).apply();
      this.adapter.refresh();
    } else if (this.facebookInterstitial.isAdLoaded()) {
      showFacebookInterstitialAndApply();
    } else {
      new FontAccess(this.pendingFont).unlock();
      Application.prefsEditor.putString("fontName", this.pendingFont).apply();
      this.adapter.refresh();
    }
  }
  
  @Override
  public void onLockedStyleClicked(String fontName, boolean unlocked) {
    // StyleListener callback; without a network the dialog is not shown and nothing changes.
    if (checkNetwork())
      showUnlockDialog(fontName, unlocked); 
  }
  
  public void setupViews(View view) {
    setupAds(view);
    
    this.recyclerView = view.findViewById(R.id.rvTextList);
    this.recyclerView.setHasFixedSize(true);
    // Keeps up to 20 off-screen rows bound, so scrolling back to them does not rebind.
    this.recyclerView.setItemViewCacheSize(20);
    this.recyclerView.setDrawingCacheEnabled(true);
    this.recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
    this.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    // Built in FRAGMENT mode with this fragment as the listener for locked-style clicks; refresh
    // runs before the adapter is attached.
    this.adapter = new StyleAdapter(getActivity(), styles, this.selectedFont, DisplayMode.FRAGMENT, this);
    this.adapter.refresh();
    this.recyclerView.setAdapter(this.adapter);
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager adds the returned view to the container
    // itself.
    View view = inflater.inflate(R.layout.fragment_style, container, false);
    setupViews(view);
    return view;
  }
}
