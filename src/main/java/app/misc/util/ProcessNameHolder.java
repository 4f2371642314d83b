/*
 * Finds the name of the current process by matching its pid in ActivityManager's list of running
 * processes, and caches it in a static field. Only a name that was found is cached, so a null
 * result is looked up again on the next call.
 */
package app.misc.util;

import android.app.ActivityManager;
import android.content.Context;
import android.text.TextUtils;

import java.util.List;

public class ProcessNameHolder {
    public static String processName;

    public static String getCurrentProcessName(Context context) {

        // Once a name is set, it is returned without querying the system service. An empty name
        // counts as not cached.
        if (!TextUtils.isEmpty(processName)) {
            return processName;
        }

        try {
            int pid = android.os.Process.myPid();
            ActivityManager activityManager = (ActivityManager) context
                    .getSystemService(Context.ACTIVITY_SERVICE);
            if (activityManager == null) {
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> list = activityManager.getRunningAppProcesses();
            if (list == null) {
                return null;
            }
            for (ActivityManager.RunningAppProcessInfo appProcess : list) {
                if (appProcess.pid == pid) {
                    processName = appProcess.processName;
                    return processName;
                }
            }

        } catch (Exception e) {
            // Exceptions from the system service are printed and reported as null.
            e.printStackTrace();
            return null;
        }
        return null;
    }
}
