/*
 * Value pairing a font name with its list position; only the name has a getter.
 */
package font.keyboard.inputmethod;

/**
 * A font of R.array.FontList and its index in that array.
 */
public class FontStyle {
  private final String name;
  
  private final int index;
  
  public FontStyle(String name, int index) {
    this.name = name;
    this.index = index;
  }
  
  public String getName() {
    return this.name;
  }
}
