/*
 * Sells one subscription product and unlocks pro mode by writing a flag through
 * Application.prefsEditor and then recreating the activity. startBilling builds a client with a
 * purchases listener and waits for its setup callback. It then queries details for the single
 * product id and hands flowParams, built from the first result, to the client. The listener
 * acknowledges successful purchases, shows an ad when the user cancels, and sets the flag directly
 * when the item is already owned.
 */
package font.keyboard.inputmethod.monetization.billing;

import android.app.Activity;
import android.util.Log;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.b_2;
import com.android.billingclient.api.c_2;
import com.android.billingclient.api.e;
import com.android.billingclient.api.f;
import com.android.billingclient.api.g;
import com.android.billingclient.api.h;
import com.android.billingclient.api.i;
import com.android.billingclient.api.j;

import font.keyboard.inputmethod.Application;
import font.keyboard.inputmethod.monetization.ads.AdManager;

import java.util.ArrayList;
import java.util.List;

public class BillingManager {
    /**
     * This field is assigned only in startBilling. acknowledgePurchase uses it, so it depends on
     * startBilling having run first.
     */
    c_2 billingClient;
    public AdManager adManager;
    Activity activity;

    public BillingManager(Activity activity) {
        this.activity = activity;
        // Creating the AdManager here starts ad loading as soon as a BillingManager exists, before
        // any billing call.
        adManager = new AdManager(activity);
    }

    public void startBilling() {

        h purchasesUpdatedListener = new h() {
            @Override
            public void a(g billingResult, List<Purchase> purchases) {


                // response codes: 0 = OK, 1 = user canceled, 7 = item already owned
                if (billingResult.b() == 0 && purchases != null) {
                    // Every purchase goes to acknowledgePurchase, which filters by state and
                    // acknowledgement before setting anything.
                    for (Purchase purchase : purchases) {
                        acknowledgePurchase(purchase);
                    }
                } else if (billingResult.b() == 1) {
                    // A canceled purchase falls back to AdManager.showAd, which picks from
                    // rewarded, Facebook and AdMob ads in that order.
                    adManager.showAd();
                }
                else if (billingResult.b() == 7) {
                    // The already-owned path sets the pro flag without acknowledging anything.
                    // recreate rebuilds the activity with the flag already saved.
                    Application.prefsEditor.putBoolean(Application.proKey, true);
                    Application.prefsEditor.apply();
                    activity.recreate();


                }
            }
        };
        c_2.a_2 builder = c_2.c(activity);
        builder.c(purchasesUpdatedListener);
        builder.b();
        billingClient = builder.a();
        billingClient.e(new e() {
            @Override
            public void a(g billingResult) {
                if (billingResult.b() == 0) {
                    // The BillingClient is ready. You can query purchases here.


                    List<String> skuList = new ArrayList<>();
                    // This is the only product id. Only the first details entry returned is used
                    // later.
                    skuList.add("com.font.keyboard");
                    i.a_2 params = i.c();


                    params.b(skuList);
                    // "subs" queries the id as a subscription rather than a one-time product.
                    params.c("subs");


                    billingClient.d(params.a(), new j() {
                        @Override
                        public void a(g billingResult, List<SkuDetails> skuDetailsList) {

                            // A null or empty list ends here silently, with no purchase flow and
                            // no ad.
                            if (skuDetailsList != null && skuDetailsList.size() > 0) {
                                f.a_2 builder = f.e();
                                builder.b(skuDetailsList.get(0));
                                f flowParams = builder.a();

                                billingClient.b(activity, flowParams);

                            }

                        }

                    });


                }


            }

            @Override
            public void b() {

            }

        });


    }

    /**
     * Called for each purchase in a successful update. The pro flag is written only from the
     * response listener below.
     */
    void acknowledgePurchase(Purchase purchase) {
        b_2 acknowledgePurchaseResponseListener = new b_2() {
            @Override
            public void a(g billingResult) {
                // A non-zero result returns before the flag is written, so pro stays off and
                // nothing retries.
                if (billingResult.b() != 0) {
                    return;
                }
                Application.prefsEditor.putBoolean(Application.proKey, true);
                Application.prefsEditor.apply();
                activity.recreate();

                // The log runs after recreate has been requested, using the result's message as
                // the text.
                Log.v("Purchase acknowledged", billingResult.a());
            }
        };
        // purchase state 1 = purchased
        if (purchase.b() == 1) {

            // Acknowledge the purchase if it hasn't already been acknowledged.
            if (!purchase.e()) {
                // Purchases in any other state, and ones already acknowledged, fall through
                // without touching the pro flag. Only a successful acknowledgement below sets it.
                a_2.a_3 params =
                        a_2.b();
                params.b(purchase.c());


                a_2 acknowledgePurchaseParams = params.a();

                billingClient.a(
                        acknowledgePurchaseParams,

                        acknowledgePurchaseResponseListener);

            }
        }

    }
}
