package com.kwai.yoda.hybrid;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

/** Whether the app is in the foreground. */
public final class ActivityUtil {
  private ActivityUtil() {
  }

  /** True when one of the app's processes is the one the user sees. */
  public static boolean isRunningForeground(Context context) {
    if (context == null) {
      return false;
    }
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
    if (processes == null) {
      return false;
    }
    for (ActivityManager.RunningAppProcessInfo info : processes) {
      if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
          && context.getPackageName().equals(info.processName)) {
        return true;
      }
    }
    return false;
  }
}
