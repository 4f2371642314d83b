/*
 * Writes messages to android.util.Log with every tag prefixed by "Yoda.", so tag "Net" logs as
 * "Yoda.Net".
 */
package com.kwai.yoda.util;

import android.util.Log;

/** The web container's log lines, under one tag prefix. */
public final class YodaLogUtil {
  private static final String PREFIX = "Yoda.";

  private YodaLogUtil() {
  }

  public static void d(String tag, String msg) {
    // String.valueOf turns a null message into the text "null" for the log call.
    Log.d(PREFIX + tag, String.valueOf(msg));
  }

  public static void i(String tag, String msg) {
    Log.i(PREFIX + tag, String.valueOf(msg));
  }

  public static void i(String msg) {
    // With no tag given, the tag becomes "Yoda.Yoda".
    i("Yoda", msg);
  }

  public static void w(String tag, String msg) {
    Log.w(PREFIX + tag, String.valueOf(msg));
  }

  public static void e(String tag, String msg) {
    Log.e(PREFIX + tag, String.valueOf(msg));
  }

  public static void e(String msg) {
    Log.e(PREFIX + "Yoda", String.valueOf(msg));
  }

  public static void e(String tag, Throwable throwable) {
    // The message becomes the log line and the throwable is passed on, so its stack trace follows;
    // a null throwable logs "null".
    Log.e(PREFIX + tag, throwable == null ? "null" : String.valueOf(throwable.getMessage()), throwable);
  }

  public static void e(Throwable throwable) {
    e("Yoda", throwable);
  }
}
