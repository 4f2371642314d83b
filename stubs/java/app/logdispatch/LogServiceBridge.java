// Stands in for the log SDK's dispatch service: each KwaiLog record goes to the log file writer
// (Logger2) once KwaiLog.init2 has set it up, and to logcat before that.
package app.logdispatch;

import android.content.Context;
import android.util.Log;

import com.kwai.logger.KwaiLog;

import app.log.trace.LogFileManager;
import app.log.trace.Logger2;

public class LogServiceBridge {

  private static volatile LogFileManager sFileManager;

  public static void init(Context context, LogFileManager fileManager) {
    sFileManager = fileManager;
  }

  public static void log(KwaiLog.LogInfo logInfo) {
    String arguments = logInfo.getArguments();
    String message = arguments == null || arguments.isEmpty()
        ? logInfo.mMessage : logInfo.mMessage + " " + arguments;
    if (sFileManager != null) {
      Logger2.log(logInfo.mLevel, logInfo.mTag, message, null);
    } else {
      Log.println(priority(logInfo.mLevel), logInfo.mTag, message);
    }
  }

  /** KwaiLog levels are bits: 1 verbose, 2 debug, 4 info, 8 warn, 16 error. */
  private static int priority(int level) {
    switch (level) {
      case 1:
        return Log.VERBOSE;
      case 2:
        return Log.DEBUG;
      case 4:
        return Log.INFO;
      case 8:
        return Log.WARN;
      default:
        return Log.ERROR;
    }
  }
}
