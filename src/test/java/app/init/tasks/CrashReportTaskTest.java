package app.init.tasks;

import static org.junit.Assert.assertTrue;

import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * The app starts from the manifest: CrashReportTask becomes the handler of uncaught exceptions; a
 * thread that dies of one (a release build: the manifest is not debuggable) has it reported by the
 * app's exception reporter to the event logger, and the process goes on.
 */
@RunWith(RobolectricTestRunner.class)
public class CrashReportTaskTest {

  @Test
  public void aCrashOnAThreadReachesTheReporter() throws Exception {
    RuntimeEnvironment.getApplication();
    assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashReportTask);

    Thread worker = new Thread(() -> {
      throw new IllegalArgumentException("crash probe");
    });
    worker.start();
    worker.join();

    boolean reported = false;
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("KwaiLogger");
    for (ShadowLog.LogItem item : logs) {
      reported |= item.msg.startsWith("exception EXCEPTION ") && item.msg.contains("crash probe");
    }
    assertTrue("the crash is reported as an exception event: " + logs.size(), reported);
  }
}
