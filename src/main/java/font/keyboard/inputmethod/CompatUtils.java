/*
 * Reflection helpers that look up a public method by name and invoke it, returning a fallback
 * instead of throwing when the method is absent or the call fails.
 */
package font.keyboard.inputmethod;

import android.text.TextUtils;
import android.util.Log;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class CompatUtils {
  /**
   * Returns null for a null class, a null or empty name, or when getMethod finds no matching
   * public method (inherited ones included) or is refused by a security check.
   */
  public static Method findMethod(Class<?> targetClass, String name, Class<?>... parameterTypes) {
    if (targetClass == null || TextUtils.isEmpty(name))
      return null; 
    try {
      return targetClass.getMethod(name, parameterTypes);
    } catch (SecurityException | NoSuchMethodException exception) {
      return null;
    }
  } 
  
  // Invokes the method and returns defaultValue if the method is missing or the call fails.
  public static Object invokeMethod(Object receiver, Object defaultValue, Method method, Object... args) {
    if (method == null)
      return defaultValue; 
    // This default message is kept only when the call throws NullPointerException, such as a null
    // receiver for an instance method.
    String message = "Null Pointer Exception in invoke";
    Exception exception;
    try {
      return method.invoke(receiver, args);
    } catch (IllegalAccessException | IllegalArgumentException | InvocationTargetException illegalException) {
      exception = illegalException;
      message = "Illegal Exception in invoke";
    } catch (NullPointerException nullPointerException) {
      exception = nullPointerException;
    }
    Log.e("CompatUtils", message, exception);
    return defaultValue;
  }
}
