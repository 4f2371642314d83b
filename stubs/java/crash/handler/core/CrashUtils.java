// Stands in for the crash SDK's message helpers: the crash detail of a report and file name
// handling.
package crash.handler.core;

import android.content.Context;
import android.util.Log;

import com.kwai.breakpad.message.ExceptionMessage;

public final class CrashUtils {

  private CrashUtils() {
  }

  /** Puts the throwable's stack trace into the message. */
  public static void fillMessage(Throwable t, ExceptionMessage message, Context context) {
    if (t != null && message != null) {
      message.mCrashDetail = Log.getStackTraceString(t);
    }
  }

  /** The path without its last extension: "a/shot.png" gives "a/shot". */
  public static String stripExtension(String path) {
    if (path == null) {
      return null;
    }
    int dot = path.lastIndexOf('.');
    int slash = path.lastIndexOf('/');
    return dot > slash ? path.substring(0, dot) : path;
  }
}
