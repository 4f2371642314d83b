package com.velbeno.plugin.kwaitoken.utils;

import android.util.Log;

/**
 * Debug log of the share-token code, to the system log under the caller's tag.
 */
public final class LogUtil {

  private LogUtil() {
  }

  public static void d(String tag, String msg) {
    Log.d(tag, msg);
  }
}
