/*
 * Per-font lock flag stored in preferences under a key derived from the font name.
 */
package font.keyboard.inputmethod;

/**
 * Whether a font is locked, kept in Application.prefs. A font that was never reset is unlocked.
 */
public class FontAccess {
  private final String key;
  
  public FontAccess(String fontName) {
    // One key per font, for example "locked_Bubble".
    this.key = "locked_" + fontName;
  }
  
  public void reset() {
    Application.prefsEditor.putBoolean(this.key, true).apply();
  }
  
  public void unlock() {
    Application.prefsEditor.putBoolean(this.key, false).apply();
  }
  
  public boolean isUnlocked() {
    // The default false makes a font with no stored flag count as unlocked, so only reset() locks
    // one.
    return !Application.prefs.getBoolean(this.key, false);
  }
}
