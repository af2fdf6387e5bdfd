/*
 * Callback through which the adapter reports a click on a locked font.
 */
package font.keyboard.inputmethod;

public interface StyleListener {
  void onLockedStyleClicked(String fontName, boolean unlocked);
}
