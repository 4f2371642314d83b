/*
 * Runs the Java crash path end to end under Robolectric. Each test configures and initializes the
 * exception reporter with its own dump folder, hands a RuntimeException straight to
 * JavaCrashHandler, then runs JavaUploadAction over the dump folder with a LoggerBase that records
 * messages. The default uncaught handler is swapped for a recorder around each crash and restored
 * in finally, so the handler's forwarding can be observed. ExceptionInitializer keeps static state
 * (the initialized flag and the dump folder), so the second test clears the flag before
 * initializing again.
 */
package crash.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import com.kwai.breakpad.message.ExceptionMessage;
import crash.handler.core.ExceptionReporter;
import crash.handler.core.JavaUploadAction;
import crash.handler.core.ShareItem;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * An uncaught exception reaches the app's crash handler: the report is stored in the Java crash
 * dump folder, the previous handler still gets the exception, and the upload hands the stored
 * report on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class JavaCrashHandlerTest {
  @Test
  public void crashIsStoredAndUploaded() {
    Application app = RuntimeEnvironment.getApplication();
    CrashReportConfig.CrashReportConfigBuilder builder = new CrashReportConfig.CrashReportConfigBuilder();
    builder.setApplication(app);
    CrashReportConfig config = builder.build();
    // Overwritten after build() and before initialize() takes the config, so this test's dumps
    // land in their own folder under the app cache and the file counts below see only them.
    config.exceptionDir = new File(app.getCacheDir(), "exception-test").getAbsolutePath();
    ExceptionInitializer.initialize(config);

    List<Throwable> chained = new ArrayList<>();
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    // Installed before the handler is constructed; the assertions below expect the handler to pass
    // the same throwable on to this recorder exactly once.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> chained.add(e));
    try {
      JavaCrashHandler handler = new JavaCrashHandler(app);
      RuntimeException boom = new RuntimeException("boom");
      // Called directly instead of throwing, so the test thread keeps running and can inspect what
      // the handler left behind.
      handler.uncaughtException(Thread.currentThread(), boom);

      assertEquals(1, chained.size());
      assertSame(boom, chained.get(0));
      File[] dumps = ExceptionInitializer.getJavaCrashDumpDir().listFiles();
      assertNotNull(dumps);
      assertEquals(1, dumps.length);

      List<ExceptionMessage> handed = new ArrayList<>();
      File uploadDir = new File(config.exceptionDir, "uploaded");
      // Records each message instead of sending it; getUploadDir names the folder where handed-on
      // dump files are expected to end up.
      ExceptionInitializer.LoggerBase uploader = new ExceptionInitializer.LoggerBase() {
        @Override
        public void handleMessage(ExceptionMessage message) {
          handed.add(message);
        }

        @Override
        public File getUploadDir() {
          return uploadDir;
        }
      };
      ShareItem upload = new JavaUploadAction();
      upload.setUploader(uploader);
      // The return value is expected to be the number of dumps handed on, here 1 for the single
      // crash.
      assertEquals(1, upload.uploadDir(ExceptionInitializer.getJavaCrashDumpDir()));
      assertEquals(1, handed.size());
      assertTrue(handed.get(0).mCrashDetail.contains("boom"));
      // The reporter's own uploader, set up by initialize, is expected to remain JavaCrashUploader
      // after setUploader on this separate action.
      assertSame(ExceptionReporter.getInstance().getUploader().getClass(), JavaCrashUploader.class);
      // An empty dump folder plus the same file name under uploadDir shows that the report is
      // moved, not copied.
      assertEquals(0, ExceptionInitializer.getJavaCrashDumpDir().listFiles().length);
      assertTrue(new File(uploadDir, dumps[0].getName()).exists());
    } finally {
      // Restored even when an assertion fails, so later tests run with the handler that was there
      // before.
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
  }

  /**
   * The user opens a second page from the first, whose stop comes after the second has started: a
   * crash then is reported as happening in the foreground.
   */
  @Test
  public void crashAfterOpeningASecondPageIsReportedInTheForeground() {
    Application app = RuntimeEnvironment.getApplication();
    CrashReportConfig.CrashReportConfigBuilder builder = new CrashReportConfig.CrashReportConfigBuilder();
    builder.setApplication(app);
    CrashReportConfig config = builder.build();
    config.exceptionDir = new File(app.getCacheDir(), "exception-pages").getAbsolutePath();
    // Each test has its own application, so the reporter is set up again on this one.
    ExceptionInitializer.initialized = false;
    ExceptionInitializer.initialize(config);

    // setup() takes each activity through to resumed. The first is paused and stopped only after
    // the second has started, so at the crash one activity is still started.
    ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
    Robolectric.buildActivity(Activity.class).setup();
    first.pause().stop();

    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    // A no-op recorder keeps the forwarded exception from reaching the test runner's own handler.
    Thread.setDefaultUncaughtExceptionHandler((t, e) -> { });
    try {
      new JavaCrashHandler(app).uncaughtException(Thread.currentThread(), new RuntimeException("boom"));
    } finally {
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
    List<ExceptionMessage> handed = new ArrayList<>();
    File uploadDir = new File(config.exceptionDir, "uploaded");
    ShareItem upload = new JavaUploadAction();
    upload.setUploader(new ExceptionInitializer.LoggerBase() {
      @Override
      public void handleMessage(ExceptionMessage message) {
        handed.add(message);
      }

      @Override
      public File getUploadDir() {
        return uploadDir;
      }
    });
    assertEquals(1, upload.uploadDir(ExceptionInitializer.getJavaCrashDumpDir()));
    // The foreground state is a string field, compared here with the literal Foreground.
    assertEquals("Foreground", handed.get(0).mIsAppOnForeground);
  }
}
