/*
 * Checks that AdmobPreference's view loads a visible banner for users without the pro flag, and
 * hides it once the flag is set.
 */
package font.keyboard.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdmobPreferenceTest {
  private Activity activity;

  @Before
  public void launch() throws Exception {
    // Waits for the Application's font load task so preferences are ready before any view is
    // built.
    Start.awaitFontLoadTask();
    activity = Robolectric.buildActivity(Activity.class).setup().get();
  }

  private AdView banner() {
    return new AdmobPreference(activity).getView(null, new FrameLayout(activity)).findViewById(R.id.adView1);
  }

  @Test
  public void loadsTheBannerForNonProUsers() {
    AdView banner = banner();
    assertTrue(banner.isLoaded());
    assertEquals(View.VISIBLE, banner.getVisibility());
  }

  @Test
  public void hidesTheBannerForProUsers() {
    // commit() writes synchronously, so the next getView already sees the pro flag.
    Application.prefsEditor.putBoolean(Application.proKey, true).commit();
    assertEquals(View.GONE, banner().getVisibility());
  }
}
