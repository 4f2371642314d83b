package app.apm.common.util;

import android.util.Log;

/** Log lines of the performance monitors, under one tag. */
public final class Logger2 {

  public static final String TAG = "PerfMonitor";

  private Logger2() {
  }

  /** Logs String.format(format, args); a bad format logs the format as it is. */
  public static void log(String format, Object... args) {
    String text;
    try {
      text = args == null || args.length == 0 ? format : String.format(format, args);
    } catch (RuntimeException e) {
      text = format;
    }
    Log.d(TAG, text);
  }

  /** Logs a message that reports something wrong. */
  public static void logMessage(String message) {
    Log.w(TAG, message);
  }

  /** Logs a step of a monitor (started, stopped, uploaded). */
  public static void info(String message) {
    Log.i(TAG, message);
  }

  /** Logs String.format(format, args) for debugging, as log does. */
  public static void debug(String format, Object... args) {
    log(format, args);
  }

  /** Logs something that went wrong. */
  public static void error(String message) {
    Log.e(TAG, message);
  }

  /** Logs a detail too frequent for the other levels (one per sample). */
  public static void verbose(String message) {
    Log.v(TAG, message);
  }
}
