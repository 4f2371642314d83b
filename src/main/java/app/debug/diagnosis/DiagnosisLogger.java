/*
 * Formats diagnosis messages and writes each one to logcat and to DebugLogger. log joins the extra
 * args and the full stack trace into one comma-separated suffix. Only onEvent is gated, by
 * isDebugLogEnabled, which is true in debug mode, in debug builds, when the event debug pref is
 * set, or when the stored level is ERROR or ALL. info, warn and onErrorEvent log with no check.
 * Large logs skip this formatting and go straight to DebugLogger.addLargeSizeLog.
 */
package app.debug.diagnosis;

import android.util.Log;

import com.kwai.framework.debuglog.DiagnosisClientLogLevel;
import com.kwai.sdk.debuglogger.DebugLogger;
import com.velbeno.utility.StringBuilderHolder;
import com.velbeno.utility.internal.BuildConfig;

import androidx.annotation.NonNull;
import com.google.common.base.Throwables;
import app.debug.prefs.DebugPrefs;
import app.debug.DebugMode;

public class DiagnosisLogger {
  /**
   * Shared by every log call to supply the StringBuilder used to format args.
   */
  public static StringBuilderHolder builderHolder = new StringBuilderHolder();

  public static void info(String logTAG, Object... args) {
    log("info", logTAG, null, args);
  }

  public static boolean isDebugLogEnabled() {
    return DebugMode.isEnabled() || DebugPrefs.isEventDebugLogEnabled() || BuildConfig.DEBUG
            || isErrorLogEnabled();
  }

  public static boolean isErrorLogEnabled() {
    return DiagnosisLogLevelHelper.getLogLevel() == DiagnosisClientLogLevel.ERROR
        || DiagnosisLogLevelHelper.getLogLevel() == DiagnosisClientLogLevel.ALL;
  }

  public static void onErrorEvent(String logTAG, Throwable throwable, Object... args) {
    log("diagnosis_error", logTAG, throwable, args);
  }

  public static void onEvent(String key, String message, Object... args) {
    if (!isDebugLogEnabled()) {
      return;
    }
    log("debug", key + " " + message, null, args);
  }

  /**
   * Passes an empty key, so onEvent("x") builds the key " x" with a leading space.
   */
  public static void onEvent(String logTAG) {
    onEvent("", logTAG);
  }

  public static void onEventLargeSize(String logTAG) {
    onEvent("", logTAG);
  }

  public static long getLogFunctionPointer() {
    return DebugLogger.getAddLogFunctionPtr();
  }

  public static void addLargeSizeLog(String level, String key, Throwable throwable,
      Object... args) {
    // Passes an empty trace string when throwable is null.
    DebugLogger.addLargeSizeLog(level, key, throwable == null ? "" : fullTraceToString(throwable),
        args);
  }

  public static void logDiagnosisError(String key, Throwable throwable, Object... args) {
    addLargeSizeLog("diagnosis_error", key, throwable, args);
  }

  public static void warn(String logTAG, Object... args) {
    log("waring", logTAG, null, args);
  }

  /**
   * Null args are skipped and the rest are joined with commas; the full trace follows after
   * another comma. Example: args ("a", null, 3) with an exception give "a,3," followed by the
   * trace. Logcat uses error priority only when a throwable is given, whatever the level string.
   */
  public static void log(String level, String key, Throwable throwable, Object... args) {
    StringBuilder strBuffer = null;
    if (args != null && args.length > 0) {
      strBuffer = builderHolder.get();
      for (Object arg : args) {
        if (arg != null) {
          if (strBuffer.length() > 0) {
            strBuffer.append(",");
          }
          strBuffer.append(arg.toString());
        }
      }
    }
    if (throwable != null) {
      if (strBuffer == null) {
        strBuffer = builderHolder.get();
      }
      if (strBuffer.length() > 0) {
        strBuffer.append(",");
      }
      strBuffer.append(fullTraceToString(throwable));
    }
    String extMessage = "";
    if (strBuffer != null) {
      extMessage = strBuffer.substring(0);
    }
    if (throwable == null) {
      Log.i("log", key + " " + extMessage);
    } else {
      Log.e("log", key + " " + extMessage);
    }
    DebugLogger.syncAddLog(level, level, key + " " + extMessage);
  }

  /**
   * Renders the throwable's toString and then one line per stack frame. A NullPointerException
   * while building gives an empty string.
   */
  public static String stackTraceToString(@NonNull Throwable throwable) {
    StringBuilder sb;
    try {
      sb = new StringBuilder();
      sb.append(throwable.toString());
      sb.append("\n");
      StackTraceElement[] stackTraceElementArray = throwable.getStackTrace();
      for (StackTraceElement ele : stackTraceElementArray) {
        sb.append(ele.toString());
        sb.append("\n");
      }
    } catch (NullPointerException ignored) {
      return "";
    }
    return sb.toString();
  }

  public static String fullTraceToString(@NonNull Throwable throwable) {
    StringBuilder sb = new StringBuilder();
    sb.append(stackTraceToString(throwable));
    Throwable cause = null;
    try {
      // Guava throws IllegalArgumentException when the cause chain loops; cause then stays null
      // and only the top trace is kept.
      cause = Throwables.getRootCause(throwable);
    } catch (IllegalArgumentException ignored) {
      // ignore
    }
    if (cause != null && cause != throwable) {
      // The dots mark skipped intermediate causes, since only the root cause's trace is appended.
      // Example: A caused by B caused by C prints A, then dots, then C.
      if (cause != throwable.getCause()) {
        sb.append("......\n");
      }
      sb.append("Caused by:\n");
      sb.append(stackTraceToString(cause));
    }
    return sb.toString();
  }

}
