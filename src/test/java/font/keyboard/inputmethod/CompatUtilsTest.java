/*
 * Exercises CompatUtils on String. findMethod yields a Method or null, and invokeMethod returns
 * the call's result, or the given default when the method is null or the call fails.
 */
package font.keyboard.inputmethod;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

@RunWith(RobolectricTestRunner.class)
public class CompatUtilsTest {
  @Test
  public void findsAndInvokesAPublicMethod() {
    Method length = CompatUtils.findMethod(String.class, "length");
    // "fonts".length() is 5; -1 is only the fallback.
    assertEquals(5, CompatUtils.invokeMethod("fonts", -1, length));
  }

  @Test
  public void missingMethodGivesNullAndTheDefault() {
    Method missing = CompatUtils.findMethod(String.class, "noSuchMethod");
    assertNull(missing);
    assertEquals(-1, CompatUtils.invokeMethod("fonts", -1, missing));
  }

  @Test
  public void failedCallGivesTheDefault() {
    Method charAt = CompatUtils.findMethod(String.class, "charAt", int.class);
    // charAt(3) on an empty string throws, so the default '?' comes back.
    assertEquals('?', CompatUtils.invokeMethod("", '?', charAt, 3));
  }
}
