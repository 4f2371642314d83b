// Stands in for the debug-logger SDK (com.kwai.sdk.debuglogger), a native log writer: entries go
// to Logcat, and there is no native log function to hand to other native code.
package com.kwai.sdk.debuglogger;

import android.util.Log;

import java.util.Arrays;

public final class DebugLogger {

  private DebugLogger() {
  }

  /** The native add-log function's address: none here. */
  public static long getAddLogFunctionPtr() {
    return 0L;
  }

  public static void syncAddLog(String level, String tag, String message) {
    Log.i("DebugLogger", level + "/" + tag + ": " + message);
  }

  public static void addLargeSizeLog(String level, String key, String trace, Object... args) {
    Log.i("DebugLogger", level + "/" + key + ": " + (args == null ? "" : Arrays.toString(args)) + " " + trace);
  }
}
