/*
 * Writes info-level logs under three tags, each formed by appending event, method or session to a
 * shared prefix.
 */
package com.kuaishou.flutter.method.internal;

import android.util.Log;

public class Logger {
  public static String TAG = "channel_manager-";
  /**
   * Computed once at class load, so later changes to TAG leave these tags unchanged.
   */
  public static String TAG_EVENT = TAG + "event";
  public static String TAG_METHOD = TAG + "method";
  public static String TAG_SESSION = TAG + "session";

  public static void eventLog(String content) {
    Log.i(TAG_EVENT, content);
  }

  public static void methodLog(String content) {
    Log.i(TAG_METHOD, content);
  }

  public static void sessionLog(String content) {
    Log.i(TAG_SESSION, content);
  }
}
