package com.kwai.logger;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import app.log.trace.LogConfig;
import app.log.trace.Logger2;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import timber.log.Timber;

/**
 * The app starts from the manifest: LogInitTask plants the log tree and LoggerInit sets up the
 * file logger (KwaiLog) under the external cache's logger folder; a line the app logs through
 * Timber is written to a log file there, also with the logger's console echo turned off. A LogInfo
 * reused for several lines stamps each with the time it is logged.
 */
@RunWith(RobolectricTestRunner.class)
public class FileLoggerTest {

  private static File fileHolding(File dir, String text) throws IOException {
    File[] children = dir.listFiles();
    if (children == null) return null;
    for (File child : children) {
      if (child.isDirectory()) {
        File found = fileHolding(child, text);
        if (found != null) return found;
      } else if (new String(Files.readAllBytes(child.toPath()), StandardCharsets.UTF_8).contains(text)) {
        return child;
      }
    }
    return null;
  }

  @Test
  public void aLoggedLineIsWrittenToTheLogFolder() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File folder = new File(app.getExternalCacheDir(), "logger");
    String line = "file logger probe " + System.nanoTime();
    // the file writer is set up in the background after LoggerInit
    for (int i = 0; i < 1200 && !folder.isDirectory(); i++) {
      Thread.sleep(50);
    }
    Timber.tag("FileLoggerTest").w(line);
    // the writer flushes its buffer on its write interval
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

    File written = null;
    for (int i = 0; i < 1200 && written == null; i++) {
      shadowOf(Looper.getMainLooper()).idle();
      written = fileHolding(folder, line);
      if (written == null) Thread.sleep(50);
    }
    assertNotNull("the line is in a file under " + folder, written);
    assertTrue(written.getPath().startsWith(folder.getPath()));
  }

  @Test
  public void aLineIsWrittenToTheFileWithTheConsoleOff() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    File appFolder = new File(app.getExternalCacheDir(), "logger");
    // the app's own file logger is set up in the background after LoggerInit
    for (int i = 0; i < 100 && (Logger2.config == null
        || !appFolder.equals(Logger2.config.getRootFolder())); i++) {
      Thread.sleep(50);
    }
    File folder = new File(app.getCacheDir(), "console-off");
    LogConfig config = new LogConfig(folder, "FileLoggerTest");
    config.setConsoleEnabled(false);
    Logger2.init3(config);
    Logger2.fileTracer = null;
    String line = "console off probe " + System.nanoTime();
    try {
      Logger2.logError("FileLoggerTest", line);
      shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));

      File written = null;
      for (int i = 0; i < 200 && written == null; i++) {
        shadowOf(Looper.getMainLooper()).idle();
        written = fileHolding(folder, line);
        if (written == null) Thread.sleep(50);
      }
      assertNotNull("the line is in a file under " + folder, written);
    } finally {
      Logger2.fileTracer = null;
    }
  }

  @Test
  public void aReusedLogInfoStampsEachLineWithItsOwnTime() throws Exception {
    KwaiLog.LogInfo info = KwaiLog.createLogInfo("FileLoggerTest");
    info.d("FileLoggerTest", "first");
    long first = info.mCreateTime;
    Thread.sleep(20);
    info.d("FileLoggerTest", "second");

    assertTrue(info.mCreateTime > first);
  }
}
