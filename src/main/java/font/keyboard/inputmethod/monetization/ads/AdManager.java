/*
 * Keeps a rewarded ad and two interstitials, one from Google Mobile Ads and one from Facebook
 * Audience Network, loading for an Activity, and shows whichever one is ready. The constructor
 * starts every load. The load callbacks store a ready ad in its field or set it to null on
 * failure, so showAd only checks fields and never waits. showAd tries the rewarded ad first, then
 * the Facebook interstitial, then the AdMob one, and reloads whichever source it used.
 */
package font.keyboard.inputmethod.monetization.ads;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;
import com.google.android.gms.ads.b0.b_2;
import com.google.android.gms.ads.b0.c_2;
import com.google.android.gms.ads.f;
import com.google.android.gms.ads.l;
import com.google.android.gms.ads.p;

public class AdManager {


    /**
     * These ids are read only when a load starts, so changing them affects the next load, not ads
     * already held.
     */
    public static String rewardedAdUnitId="YOUR_ADMOB_AD_UNIT_ID_1";
    public static String interstitialAdUnitId="YOUR_ADMOB_AD_UNIT_ID_2";
    public static  String  facebookInterstitialPlacementId="YOUR_FACEBOOK_PLACEMENT_ID_1";
     public static String   facebookSecondPlacementId="YOUR_FACEBOOK_PLACEMENT_ID_2";


    Activity activity;
    /**
     * Null means no rewarded ad is ready. showAd then falls through to the interstitials.
     */
    com.google.android.gms.ads.x.a_2 rewardedAd;


    private b_2 admobInterstitialAd;
    InterstitialAd facebookInterstitialAd;

    /**
     * Loading starts inside the constructor, so a showAd call made right after construction
     * usually finds nothing ready yet.
     */
    public AdManager(Activity activity) {
        this.activity = activity;
            loadAds();
    }

    private void loadAds() {
        loadInterstitialAd();
        loadRewardedAd();

    }

    /**
     * The previous Facebook instance is destroyed before the field is replaced, so only one
     * instance is ever held.
     */
    private void loadFacebookAd() {
        if (facebookInterstitialAd != null) {
            facebookInterstitialAd.destroy();
        }
        facebookInterstitialAd = new InterstitialAd(activity, facebookInterstitialPlacementId);

        facebookInterstitialAd.loadAd();

    }

    private void loadRewardedAd() {
        // The Facebook interstitial is loaded from here, so both the constructor and every
        // rewarded reload also refresh it.
        loadFacebookAd();
        f adRequest = new f.a_2().c();
        com.google.android.gms.ads.x.a_2.a(activity, rewardedAdUnitId, adRequest, new com.google.android.gms.ads.x.b_2() {
            @Override
            public void a( l loadAdError) {
                // A failed load clears the field, so showAd skips this source.
                rewardedAd = null;
            }

            @Override
            public void b( com.google.android.gms.ads.x.a_2 ad) {
                rewardedAd = ad;
            }
        });

    }

    private void loadInterstitialAd() {
        f adRequest = new f.a_2().c();
        b_2.a(activity, interstitialAdUnitId, adRequest, new c_2() {
            @Override
            public void a(l loadAdError) {
                admobInterstitialAd = null;

            }

            @Override
            public void b(b_2 interstitialAd) {
                admobInterstitialAd = interstitialAd;
            }

        });

    }

    private void showFacebookAd() {

        if (facebookInterstitialAd != null && facebookInterstitialAd.isAdLoaded()) {
            facebookInterstitialAd.show();
            // A new Facebook instance starts loading right after show, so the next showAd has a
            // fresh one on the way.
            loadFacebookAd();
        }


    }

    public void showAd() {
        if (rewardedAd != null) {
            rewardedAd.d(activity);
            loadRewardedAd();

        } else if (facebookInterstitialAd.isAdLoaded()) {
            showFacebookAd();
        } else if (admobInterstitialAd != null) {
            // Unlike the other two sources, the AdMob interstitial is reloaded only from inside
            // this callback, and admobInterstitialAd is not cleared here.
            admobInterstitialAd.b(activity, new p() {
                @Override
                public void c(com.google.android.gms.ads.b0.a_2 adError) {
                    loadInterstitialAd();

                }
            });
        }


    }
}
