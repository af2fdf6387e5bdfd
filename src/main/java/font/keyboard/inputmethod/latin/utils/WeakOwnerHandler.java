/*
 * Handler on the main looper that lets its owner be collected while messages are queued.
 */
package font.keyboard.inputmethod.latin.utils;

import android.os.Handler;
import android.os.Looper;

import java.lang.ref.WeakReference;

/**
 * A main-thread handler that holds its owner weakly, so a pending message keeps no activity alive.
 */
public class WeakOwnerHandler<T> extends Handler {
  private final WeakReference<T> owner;
  
  public WeakOwnerHandler(T owner) {
    super(Looper.getMainLooper());
    this.owner = new WeakReference<>(owner);
  }
  
  public T getOwner() {
    // Null once the owner has been garbage collected, so message handling must check before use.
    return this.owner.get();
  }
}
