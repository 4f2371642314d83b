// Stands in for the crash-report SDK's entry (Bugly, under the app's package): its report server can't be had here, so caught exceptions and breadcrumbs go to logcat.
package com.velbeno.bugly;

import android.util.Log;

public final class Bugly {
  private static final String TAG = "Bugly";

  private Bugly() {
  }

  /** Reports an exception the app caught and went on after. */
  public static void postCatchedException(Throwable throwable) {
    Log.w(TAG, "caught exception", throwable);
  }

  /** A breadcrumb kept with the next crash report. */
  public static void log(String tag, String message) {
    Log.i(TAG, tag + ": " + message);
  }
}
