/*
 * Process-wide setup: onCreate publishes the shared context and preferences as static fields,
 * records the names in hiddenFonts, then starts FontLoadTask. The task runs off the main thread.
 * It initialises Firebase Analytics and Facebook Audience Network and turns the FontList string
 * array into FontStyle entries appended to the static StyleFragment.styles list. Finally it calls
 * reset on a FontAccess for every loaded style whose name is absent from hiddenFonts. Screens such
 * as StyleFragment read these static fields and that list.
 */
package font.keyboard.inputmethod;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.preference.PreferenceManager;

import com.facebook.ads.AudienceNetworkAds;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Application extends android.app.Application {
  /**
   * Application.prefs and prefsEditor are assigned in onCreate, before this task starts.
   */
  private class FontLoadTask extends AsyncTask<String, String, String> {
    private FontLoadTask() {}
    
    @Override
    protected String doInBackground(String... params) {
      FirebaseAnalytics.getInstance(Application.this);
      AudienceNetworkAds.initialize(Application.this);
      Application.this.fontNames = Application.this.getResources().getStringArray(R.array.FontList);
      Application.this.fontCount = Application.this.fontNames.length;
      // The loop ends only through the return in the else branch, reached once i equals fontCount;
      // for a FontList of 20 names, indices 0 to 19 become FontStyle objects and the pass with i
      // equal to 20 runs the reset step.
      for (int i = 0; true; i++) {
        if (i < Application.this.fontCount) {
          // Each FontStyle is built from the name and its FontList index; currentFont ends up
          // holding the last one built.
          Application.this.currentFont = new FontStyle(Application.this.fontNames[i], i);
          // Fonts 1 to 13 are only offered on API 26 and above
          if (Build.VERSION.SDK_INT >= 26 || i <= 0 || i >= 14)
            StyleFragment.styles.add(Application.this.currentFont); 
        } else {
          // Matching is by exact string, so a hidden name that differs in case or spacing from its
          // FontList entry is still reset.
          List<String> hiddenFontNames = Arrays.asList(Application.this.hiddenFonts);
          ArrayList<String> lockedFontNames = new ArrayList<>();
          for (FontStyle style : StyleFragment.styles) {
            if (!hiddenFontNames.contains(style.getName()))
              lockedFontNames.add(style.getName()); 
          } 
          for (String fontName : lockedFontNames) {
            FontAccess fontAccess = new FontAccess(fontName);
            fontAccess.reset();
          } 
          return null;
        } 
      } 
    }
  }
  
  public static Context appContext;
  
  public static SharedPreferences prefs;
  
  public static SharedPreferences.Editor prefsEditor;
  
  public static String proKey = "isPro";
  
  int fontCount;
  
  private String[] fontNames;
  
  private String[] hiddenFonts;
  
  FontStyle currentFont;
  
  @Override
  public void onCreate() {
    super.onCreate();
    // appContext must be set before prefs, which are read from it.
    appContext = getApplicationContext();
    // Assigned here, not in the task, so an activity started right after a cold start finds them.
    prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
    prefsEditor = prefs.edit();
    String[] arrayOfString = new String[15];
    arrayOfString[0] = "Handwriting 3";
    arrayOfString[1] = "Monospace";
    arrayOfString[2] = "Bold Script";
    arrayOfString[3] = "Double stuck";
    arrayOfString[4] = "Bold and Old";
    arrayOfString[5] = "Bold-Sans-serif";
    arrayOfString[6] = "Smallcaps";
    arrayOfString[7] = "Style 1";
    arrayOfString[8] = "Symboll";
    arrayOfString[9] = "lovefont";
    arrayOfString[10] = "Black Square";
    arrayOfString[11] = "Upside Down";
    arrayOfString[12] = "BLACK BUBBLE";
    arrayOfString[13] = "Stingy";
    arrayOfString[14] = "Stingy3";
    // hiddenFonts has to be assigned before the task starts, since the task reads it in its final
    // step.
    this.hiddenFonts = arrayOfString;
    (new FontLoadTask()).execute(new String[] { "fonts" });
  }
}
