/*
 * Sets a TextView's start, top, end and bottom drawables at their intrinsic sizes; start and end
 * follow the layout direction.
 */
package font.keyboard.inputmethod;

import android.graphics.drawable.Drawable;
import android.widget.TextView;

public final class TextViewUtils {
  public static void setCompoundDrawables(TextView textView, Drawable start, Drawable top, Drawable end, Drawable bottom) {
    textView.setCompoundDrawablesRelativeWithIntrinsicBounds(start, top, end, bottom);
  }
}
