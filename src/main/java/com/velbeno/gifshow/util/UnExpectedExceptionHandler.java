package com.velbeno.gifshow.util;

import com.velbeno.utility.Log;

/** Records a failure the code did not expect (a key and, optionally, its message) in the log. */
public final class UnExpectedExceptionHandler {
  private static final String TAG = "UnExpectedException";

  private UnExpectedExceptionHandler() {}

  public static void report(String key) {
    Log.e(TAG, key);
  }

  public static void report(String key, String message) {
    Log.e(TAG, key + ": " + message);
  }
}
