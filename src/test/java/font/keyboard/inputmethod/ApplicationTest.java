/*
 * Checks the Application's startup work, which fills StyleFragment.styles from R.array.FontList
 * and sets lock flags. Also checks that every appcompat string constant matches the resource
 * table.
 */
package font.keyboard.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ApplicationTest {
  @Test
  public void startLoadsTheFontListAndLocksAllButTheHiddenFonts() throws Exception {
    Start.awaitFontLoadTask();
    String[] fonts = RuntimeEnvironment.getApplication().getResources().getStringArray(R.array.FontList);
    List<FontStyle> styles = StyleFragment.styles;
    // styles is static and grows by the whole list with each new Application.
    assertEquals(0, styles.size() % fonts.length);
    for (int i = 0; i < fonts.length; i++)
      assertEquals(fonts[i], styles.get(styles.size() - fonts.length + i).getName());
    // Startup leaves Stingy3 without a lock and locks Bubble.
    assertTrue(new FontAccess("Stingy3").isUnlocked());
    assertFalse(new FontAccess("Bubble").isUnlocked());
  }

  @Test
  public void appcompatStringIdsResolveToStringsOfTheirNames() throws Exception {
    Resources resources = RuntimeEnvironment.getApplication().getResources();
    // Reflection visits every public field of androidx.appcompat.R.string; a constant that no
    // longer matches its resource yields a different entry name here.
    for (Field field : androidx.appcompat.R.string.class.getFields()) {
      int id = field.getInt(null);
      assertEquals(field.getName(), resources.getResourceEntryName(id));
      assertFalse(resources.getString(id).isEmpty());
    }
  }
}
