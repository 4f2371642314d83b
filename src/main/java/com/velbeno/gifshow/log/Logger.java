package com.velbeno.gifshow.log;

import android.util.Log;

/**
 * The app's event log: a custom event is a key with a text value, written to the device log under
 * the tag "Logger" (the client-log upload stands outside the build).
 */
public class Logger {

  private static final String TAG = "Logger";

  private Logger() {
  }

  /** A custom event of the kind the server samples (by its ratio config); written like any custom event. */
  public static void logCustomEventRatio(String key, String value) {
    logCustomEvent(key, value);
  }

  public static void logCustomEvent(String key, String value) {
    Log.i(TAG, key + ": " + value);
  }
}
