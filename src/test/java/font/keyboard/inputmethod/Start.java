/*
 * Runs the wizard screen once and reports it. main runs the Screen test through JUnitCore. That
 * test waits for the font load task, builds the activity, prints the visible texts and saves a
 * PNG. The other tests call awaitFontLoadTask before they touch preferences or the font list.
 */
package font.keyboard.inputmethod;

import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * The start: runs the program in its host, Robolectric. Robolectric creates the real Application;
 * this waits for its font load task, launches the manifest's launcher activity, prints what the
 * screen shows and writes its picture to target/screen.png. Run with: mvn -q test-compile exec:exec
 */
public class Start {
  public static void main(String[] args) {
    Result result = JUnitCore.runClasses(Screen.class);
    result.getFailures().forEach(failure -> System.err.println(failure.getTrace()));
    // Exit code 0 when the test passed, 1 otherwise, after each failure's stack trace is printed.
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @RunWith(RobolectricTestRunner.class)
  @GraphicsMode(GraphicsMode.Mode.NATIVE)
  public static class Screen {
    @Test
    public void show() throws Exception {
      awaitFontLoadTask();
      SetupWizardActivity activity = Robolectric.buildActivity(SetupWizardActivity.class).setup().get();
      for (int id : new int[] {R.id.app_name, R.id.enable_keyboard, R.id.select_keyboard, R.id.setup_go}) {
        TextView text = activity.findViewById(id);
        // Only visible items are printed, so hidden steps do not appear.
        if (text.getVisibility() == View.VISIBLE)
          System.out.println(text.getText());
      }
      View screen = activity.getWindow().getDecorView();
      // Needs the decor view laid out by setup(), since createBitmap rejects a zero width or
      // height.
      Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
      screen.draw(new android.graphics.Canvas(bitmap));
      // The path is resolved against the working directory, and FileOutputStream fails if target
      // does not exist.
      File file = new File("target/screen.png");
      try (FileOutputStream out = new FileOutputStream(file)) {
        // PNG is lossless, so the quality value 100 has no effect.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
      }
      System.out.println("Screen written to " + file.getAbsolutePath());
    }
  }

  // The serial executor runs in order, so this no-op ends after the Application's font load task.
  public static void awaitFontLoadTask() throws InterruptedException {
    CountDownLatch done = new CountDownLatch(1);
    AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
    // Blocks with no timeout until the queued no-op has run.
    done.await();
  }
}
