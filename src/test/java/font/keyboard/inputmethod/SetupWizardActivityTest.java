/*
 * Drives SetupWizardActivity through its steps, using Robolectric shadows to set system state.
 * enableIme() and selectIme() make ImeUtils report the keyboard as enabled and selected. Each test
 * reads the step from item icons, the Go text and started intents. Every test first waits for the
 * Application's font load task, and the main looper is advanced by hand so polling and animation
 * callbacks run.
 */
package font.keyboard.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import font.keyboard.inputmethod.latin.settings.SettingsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.CountDownLatch;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardActivityTest {
  /**
   * The short component id of the InputMethodInfo built in enableIme(), so the default matches one
   * of the app's enabled methods.
   */
  private static final String IME_ID = "font.keyboard.inputmethod/.LatinIME";

  private Context context;

  @Before
  public void waitForStart() throws Exception {
    Start.awaitFontLoadTask();
    context = RuntimeEnvironment.getApplication();
  }

  private void enableIme() {
    InputMethodInfo info = new InputMethodInfo("font.keyboard.inputmethod", "font.keyboard.inputmethod.LatinIME", "Keyboard", null);
    // Gives the enabled list one entry from this app's package, which is all isImeEnabled looks
    // for.
    shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.singletonList(info));
  }

  private void selectIme() {
    Settings.Secure.putString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD, IME_ID);
  }

  private static int iconOf(TextView item) {
    // Index 0 is the start drawable; the shadow reports the resource it was created from, which
    // tells set icons from unset ones.
    return shadowOf(item.getCompoundDrawablesRelative()[0]).getCreatedFromResId();
  }

  private static String goText(SetupWizardActivity activity) {
    return ((TextView) activity.findViewById(R.id.setup_go)).getText().toString();
  }

  @Test
  public void stepOneShowsBothItemsUnsetAndPollsUntilEnabled() {
    SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
    assertEquals("Font Keyboard", ((TextView) activity.findViewById(R.id.app_name)).getText().toString());
    TextView enable = activity.findViewById(R.id.enable_keyboard);
    assertEquals("Enable Font Keyboard in your keyboard settings", enable.getText().toString());
    assertEquals(R.drawable.setup_wizard_ic_unset, iconOf(enable));
    assertEquals(R.drawable.setup_wizard_ic_unset, iconOf(activity.findViewById(R.id.select_keyboard)));
    assertEquals("Go", goText(activity));
    // With no pro flag, the banner is loaded on the first screen.
    assertTrue(((AdView) activity.findViewById(R.id.adView1)).isLoaded());

    activity.findViewById(R.id.setup_go_layout).performClick();
    // Go opens the system input-method settings and starts polling.
    assertEquals("android.settings.INPUT_METHOD_SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    // The keyboard is still not enabled after 200 ms, so nothing new was started.
    assertNull(shadowOf(activity).getNextStartedActivity());
    enableIme();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
    // Once the keyboard is enabled, the next poll restarts the wizard to show the next step.
    Intent restart = shadowOf(activity).getNextStartedActivity();
    assertEquals(SetupWizardActivity.class.getName(), restart.getComponent().getClassName());
  }

  @Test
  public void wizardOpensRightAfterAColdStartBeforeTheLoadTaskRuns() throws Exception {
    CountDownLatch gate = new CountDownLatch(1);
    // The serial executor runs one task at a time, so this blocked task holds back everything
    // queued behind it, including the load task that onCreate queues.
    AsyncTask.SERIAL_EXECUTOR.execute(() -> {
      try {
        gate.await();
      } catch (InterruptedException e) {
        Thread.currentThread().interrupt();
      }
    });
    // A fresh process: nothing is assigned yet, and the load task waits behind the gate.
    Application.prefs = null;
    try {
      ((Application) context).onCreate();
      SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
      // Step one must render while the load task is still pending.
      assertEquals("Go", goText(activity));
    } finally {
      // Opening the gate and waiting lets the load task finish, so later tests start from a loaded
      // state.
      gate.countDown();
      Start.awaitFontLoadTask();
    }
  }

  @Test
  public void stepTwoShowsThePickerAndRereadsTheStepOnFocusReturn() {
    enableIme();
    SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
    assertEquals(R.drawable.setup_wizard_ic_set, iconOf(activity.findViewById(R.id.enable_keyboard)));
    assertEquals(R.drawable.setup_wizard_ic_unset, iconOf(activity.findViewById(R.id.select_keyboard)));

    // The select item opens the picker; the test then makes the selection directly in settings.
    activity.findViewById(R.id.select_keyboard).performClick();
    selectIme();
    // Returning focus makes the activity reread its step, reaching the final one: the Go text
    // reads Settings and the select item is hidden.
    activity.onWindowFocusChanged(true);
    assertEquals("Settings", goText(activity));
    assertEquals(View.GONE, activity.findViewById(R.id.select_keyboard).getVisibility());
  }

  @Test
  public void doneOpensSettingsAndKeepsItsStepThroughRecreation() {
    enableIme();
    selectIme();
    ActivityController<SetupWizardActivity> controller = Robolectric.buildActivity(SetupWizardActivity.class).setup();
    assertEquals("Settings", goText(controller.get()));
    controller.get().findViewById(R.id.setup_go_layout).performClick();
    // At the final step, Go opens SettingsActivity.
    assertEquals(SettingsActivity.class.getName(), shadowOf(controller.get()).getNextStartedActivity().getComponent().getClassName());

    // Disabling the keyboard before recreating shows that the step comes from saved state rather
    // than a fresh check.
    shadowOf((InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE)).setEnabledInputMethodInfoList(Collections.emptyList());
    controller.recreate();
    assertEquals("Settings", goText(controller.get()));
  }

  @Test
  public void proUserAtFinishedSetupGoesStraightToSettingsWithoutBanner() {
    enableIme();
    selectIme();
    Application.prefsEditor.putBoolean(Application.proKey, true).commit();
    SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
    // A pro user with setup finished is sent to SettingsActivity during creation.
    assertEquals(SettingsActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    // The banner is never loaded for pro users.
    assertFalse(((AdView) activity.findViewById(R.id.adView1)).isLoaded());
  }

  @Test
  public void pauseStopsTheGoAnimationLoop() {
    ActivityController<SetupWizardActivity> controller = Robolectric.buildActivity(SetupWizardActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // After 5 s the Go animation still has a callback scheduled, so the loop keeps rescheduling
    // itself.
    assertNotEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
    controller.pause();
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
    // Duration.ZERO means no task remains: pausing removed the loop's pending callbacks.
    assertEquals(Duration.ZERO, shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime());
  }
}
