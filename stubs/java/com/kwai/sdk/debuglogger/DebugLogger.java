// Stand-in for the debug logger SDK (com.kwai.sdk.debuglogger, a native log writer, not to be had
// here): its lines go to android.util.Log under their level, and there is no native add-log entry.
package com.kwai.sdk.debuglogger;

import android.util.Log;

import java.util.Arrays;

public final class DebugLogger {

  private static final String TAG = "DebugLogger";

  private DebugLogger() {
  }

  /** The native add-log function for other native code: none here. */
  public static long getAddLogFunctionPtr() {
    return 0L;
  }

  public static void syncAddLog(String level, String tag, String message) {
    Log.i(TAG, level + " " + tag + " " + message);
  }

  public static void addLargeSizeLog(String level, String key, String trace, Object... args) {
    Log.i(TAG, level + " " + key + " " + Arrays.toString(args) + (trace.isEmpty() ? "" : "\n" + trace));
  }
}
