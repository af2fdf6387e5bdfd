/*
 * Two display modes; StyleFragment passes FRAGMENT when it builds its StyleAdapter.
 */
package font.keyboard.inputmethod;

public enum DisplayMode {
  KEYBOARD, FRAGMENT;
}
