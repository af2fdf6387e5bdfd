/*
 * Drives the settings font list: picking a free font, clicking a locked font without network,
 * unlocking one through the dialog, the pro view, and two purchase outcomes. Rows are reached
 * through RecyclerView view holders and dialogs through ShadowAlertDialog. Each test starts after
 * the font load task.
 */
package font.keyboard.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.c_2;
import com.google.android.gms.ads.AdView;

import font.keyboard.inputmethod.latin.settings.SettingsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The tall screen lets RecyclerView lay out rows 14 and 15; a row that is not laid out has no view
 * holder, and row() would fail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1600dp")
public class StyleFragmentTest {
  // Positions in R.array.FontList: 14 is a hidden (free) font, 15 the first locked one.
  private static final int FREE = 14;
  private static final int LOCKED = 15;

  private SettingsActivity activity;

  @Before
  public void waitForStart() throws Exception {
    Start.awaitFontLoadTask();
  }

  @After
  public void answerUnpaid() {
    // Resets the purchase-flow answer to 1 after every test, so an answer set by purchase() does
    // not carry into the next one.
    c_2.answerPurchaseFlowForTests(1);
  }

  private void launch() {
    activity = Robolectric.buildActivity(SettingsActivity.class).setup().get();
  }

  private TextView row(int position) {
    RecyclerView list = activity.findViewById(R.id.rvTextList);
    // Null for positions that are not laid out, which would throw here.
    return (TextView) list.findViewHolderForAdapterPosition(position).itemView;
  }

  private static void click(AlertDialog dialog, int button) {
    dialog.getButton(button).performClick();
    // Runs posted main-looper work so the click's results are visible.
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void listShowsStylesWithBannersAndPicksAnUnlockedFont() {
    launch();
    assertEquals("Stingy3", row(FREE).getText().toString());
    assertEquals("Bubble  (locked)", row(LOCKED).getText().toString());
    assertEquals(1, ((LinearLayout) activity.findViewById(R.id.banner_container)).getChildCount());
    assertTrue(((AdView) activity.findViewById(R.id.adView)).isLoaded());

    row(FREE).performClick();
    // After the click and idle, the font is stored and refresh() has marked its row activated.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Stingy3", Application.prefs.getString("fontName", null));
    assertTrue(row(FREE).isActivated());
  }

  @Test
  public void lockedFontWithoutNetworkShowsToastAndNoDialog() {
    launch();
    // With no active network, the click shows a toast and opens no dialog.
    shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    row(LOCKED).performClick();
    assertEquals("No internet connection", ShadowToast.getTextOfLatestToast());
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void watchingAnAdUnlocksStoresAndRefreshes() {
    launch();
    row(LOCKED).performClick();
    // The positive button of the locked-font dialog unlocks the font, stores it and selects it.
    click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
    assertTrue(new FontAccess("Bubble").isUnlocked());
    assertEquals("Bubble", Application.prefs.getString("fontName", null));
    // A further idle lets the list rebind, so the row loses its lock suffix and shows as selected.
    shadowOf(Looper.getMainLooper()).idle();
    assertEquals("Bubble", row(LOCKED).getText().toString());
    assertTrue(row(LOCKED).isActivated());
  }

  @Test
  public void proUserSeesNoBannersAndNoLocks() {
    // commit() makes the pro flag visible before the activity builds its list.
    Application.prefsEditor.putBoolean(Application.proKey, true).commit();
    launch();
    assertEquals(View.GONE, activity.findViewById(R.id.banner_container).getVisibility());
    assertEquals(View.GONE, activity.findViewById(R.id.adView).getVisibility());
    assertEquals("Bubble", row(LOCKED).getText().toString());
  }

  private void purchase(int flowResponse) {
    c_2.answerPurchaseFlowForTests(flowResponse);
    launch();
    row(LOCKED).performClick();
    // The first dialog's negative button leads to a second dialog, whose positive button starts
    // the purchase flow with the given answer.
    click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_NEGATIVE);
    click((AlertDialog) ShadowAlertDialog.getLatestAlertDialog(), AlertDialog.BUTTON_POSITIVE);
  }

  @Test
  public void purchaseIsAcknowledgedAndMakesTheUserPro() {
    purchase(0);
    // With answer 0 the pro flag ends up stored.
    assertTrue(Application.prefs.getBoolean(Application.proKey, false));
  }

  @Test
  public void alreadyOwnedMakesTheUserPro() {
    purchase(7);
    // Answer 7 also ends with the pro flag stored.
    assertTrue(Application.prefs.getBoolean(Application.proKey, false));
  }
}
