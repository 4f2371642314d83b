// Stands in for the crash SDK's Java crash reporter: a crash is turned into a report message
// (filled by the app's host callback and its listener) and stored as JSON in the dump folder,
// where the Java upload action later finds it.
package crash.handler.core;

import android.content.Context;
import android.util.Log;

import com.kwai.breakpad.message.ExceptionMessage;

import crash.sdk.CrashMonitor;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public final class ExceptionReporter {

  private static final String TAG = "ExceptionReporter";
  private static final ExceptionReporter INSTANCE = new ExceptionReporter();

  private DisplayUtils mUploader;
  private File mDumpDir;

  private ExceptionReporter() {
  }

  public static ExceptionReporter getInstance() {
    return INSTANCE;
  }

  public void setUploader(DisplayUtils uploader) {
    mUploader = uploader;
  }

  public DisplayUtils getUploader() {
    return mUploader;
  }

  public void init(File dumpDir) {
    mDumpDir = dumpDir;
    if (dumpDir != null && !dumpDir.exists()) {
      dumpDir.mkdirs();
    }
  }

  public File getDumpDir() {
    return mDumpDir;
  }

  /** Builds the report of one uncaught exception and writes it; returns the file, or null. */
  public File handleException(Throwable t, ExceptionMessage message, Context context) {
    ActionHost host = ExceptionManager.getInstance().getActionHost();
    if (host != null) {
      message = host.buildExceptionMessage(t, message);
    } else {
      CrashUtils.fillMessage(t, message, context);
    }
    CrashMonitor.MessageListener listener = ExceptionHelper.getCustomExceptionCallback();
    if (listener != null) {
      listener.onCrashMessage(message);
    }
    if (mDumpDir == null) {
      return null;
    }
    if (!mDumpDir.exists() && !mDumpDir.mkdirs()) {
      return null;
    }
    File file = new File(mDumpDir,
        ExceptionHelper.FILE_NAME_BASE + "_" + System.currentTimeMillis() + ShareItem.DUMP_SUFFIX);
    String json = ExceptionManager.getInstance().getGson().toJson(message);
    try (FileOutputStream out = new FileOutputStream(file)) {
      out.write(json.getBytes(StandardCharsets.UTF_8));
    } catch (IOException e) {
      Log.e(TAG, "can't write " + file, e);
      return null;
    }
    if (host != null) {
      host.attachLogs(file);
    }
    return file;
  }
}
