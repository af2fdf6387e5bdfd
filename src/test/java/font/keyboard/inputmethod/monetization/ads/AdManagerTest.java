/*
 * Checks under Robolectric that ads are used once and then replaced: after startBilling the
 * BillingManager's rewarded ad must be a different object and the pro preference must stay false,
 * and with the rewarded ad cleared, showAd must use up the Facebook interstitial and put a newly
 * loaded one in its place.
 */
package font.keyboard.inputmethod.monetization.ads;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.facebook.ads.InterstitialAd;

import font.keyboard.inputmethod.Application;
import font.keyboard.inputmethod.Start;
import font.keyboard.inputmethod.monetization.billing.BillingManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
  private Activity activity;

  @Before
  public void launch() throws Exception {
    Start.awaitFontLoadTask();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  @Test
  public void canceledPurchaseShowsTheRewardedAdAndReloadsIt() {
    BillingManager billing = new BillingManager(activity);
    Object shown = billing.adManager.rewardedAd;
    assertNotNull(shown);
    billing.startBilling();
    assertNotNull(billing.adManager.rewardedAd);
    // assertNotSame compares identity, so the reloaded ad must be a new object rather than the old
    // one refreshed.
    assertNotSame(shown, billing.adManager.rewardedAd);
    assertFalse(Application.prefs.getBoolean(Application.proKey, false));
  }

  @Test
  public void withoutRewardedAdTheFacebookInterstitialIsShownAndReloaded() {
    AdManager ads = new AdManager(activity);
    // With no rewarded ad, showAd is expected to fall back to the interstitial.
    ads.rewardedAd = null;
    InterstitialAd shown = ads.facebookInterstitialAd;
    ads.showAd();
    // The InterstitialAd stub clears its loaded flag only in show() and destroy(), so false here
    // means the old ad was used up.
    assertFalse(shown.isAdLoaded());
    assertNotSame(shown, ads.facebookInterstitialAd);
    assertTrue(ads.facebookInterstitialAd.isAdLoaded());
  }
}
