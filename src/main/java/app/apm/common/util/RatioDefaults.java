package app.apm.common.util;

import android.os.Build;
import android.os.Process;
import android.os.SystemClock;

/** Process start time and the launch monitor's precondition. */
public final class RatioDefaults {

  private RatioDefaults() {
  }

  /**
   * Wall-clock time the process started (from API 24, where the start is known), else now.
   */
  public static long getStartTimeMillis() {
    long now = System.currentTimeMillis();
    if (Build.VERSION.SDK_INT >= 24) {
      return now - (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime());
    }
    return now;
  }

  /**
   * The activity launch monitor watches the main thread's ActivityThread handler; it can run
   * only where that class and its handler field are there.
   */
  public static boolean canMonitorLaunch() {
    try {
      Class<?> activityThread = Class.forName("android.app.ActivityThread");
      activityThread.getDeclaredField("mH");
      return true;
    } catch (ClassNotFoundException | NoSuchFieldException | LinkageError e) {
      return false;
    }
  }
}
