/*
 * Shows StyleFragment as the whole content of the activity.
 */
package font.keyboard.inputmethod.latin.settings;

import android.app.Activity;
import android.os.Bundle;

import font.keyboard.inputmethod.StyleFragment;

/**
 * The settings screen: the font style list.
 */
public class SettingsActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Only on a first create. After recreation the fragment manager restores the existing
    // fragment, and replacing again would build a second one.
    if (savedInstanceState == null)
      getFragmentManager().beginTransaction().replace(android.R.id.content, new StyleFragment()).commit(); 
  }
}
