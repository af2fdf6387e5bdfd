/*
 * Static checks on whether this app's keyboard is enabled and whether it is the default one. Both
 * walk the system's enabled input-method list through findEnabledIme. The selected check first
 * reads the default input-method id from secure settings and requires it to match one of the app's
 * own entries.
 */
package font.keyboard.inputmethod;

import android.content.Context;
import android.provider.Settings;
import android.view.inputmethod.InputMethodInfo;
import android.view.inputmethod.InputMethodManager;

public final class ImeUtils {
  // An enabled input method belongs to this app's package.
  public static boolean isImeEnabled(Context context, InputMethodManager inputMethodManager) {
    return findEnabledIme(context, inputMethodManager, null);
  }
  
  // The default input method is one of this app's enabled ones.
  public static boolean isImeSelected(Context context, InputMethodManager inputMethodManager) {
    // Null when no default is stored, which counts as not selected.
    String defaultIme = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.DEFAULT_INPUT_METHOD);
    return defaultIme != null && findEnabledIme(context, inputMethodManager, defaultIme);
  }
  
  // A null id matches any of this app's enabled input methods.
  private static boolean findEnabledIme(Context context, InputMethodManager inputMethodManager, String id) {
    for (InputMethodInfo info : inputMethodManager.getEnabledInputMethodList()) {
      // Both the package and, when given, the exact id must match.
      if (info.getPackageName().equals(context.getPackageName()) && (id == null || id.equals(info.getId())))
        return true; 
    } 
    return false;
  }
}
