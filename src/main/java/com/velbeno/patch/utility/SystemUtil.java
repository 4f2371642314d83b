/*
 * Resolves the current process name by finding this pid among the running app processes, and
 * caches it in a static field. isInMainProcess compares that name with the package name.
 */
package com.velbeno.patch.utility;

import android.app.ActivityManager;
import android.content.Context;

import java.util.List;

public class SystemUtil {
  public static String sProcessName;

  public static String getProcessName(Context context) {
    // The cache is set only on success, so a null result is looked up again on the next call.
    if (!android.text.TextUtils.isEmpty(sProcessName)) {
      return sProcessName;
    }

    try {
      int pid = android.os.Process.myPid();
      ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      if (null == mActivityManager) {
        return null;
      }
      List<ActivityManager.RunningAppProcessInfo> list = mActivityManager.getRunningAppProcesses();
      if (list != null) {
        for (ActivityManager.RunningAppProcessInfo appProcess : list) {
          // The first running process whose pid matches wins, and its name becomes the cached
          // value.
          if (appProcess.pid == pid) {
            sProcessName = appProcess.processName;
            return sProcessName;
          }
        }
      }
    } catch (Exception e) {
      // Any failure in the lookup is printed, and the method falls through to return null.
      e.printStackTrace();
    }

    return null;
  }

  public static boolean isInMainProcess(Context context) {
    String processName = getProcessName(context);
    // A null or empty name gives false, and so does a secondary process name such as
    // "com.example.app:remote" against the package "com.example.app".
    if (!android.text.TextUtils.isEmpty(processName) && processName.equals(context.getPackageName())) {
      return true;
    }
    return false;
  }
}
