/*
 * Answers process and app questions from a Context: the Application object, a notification icon id
 * cached per name, the current process name cached after its first successful lookup, and the
 * target SDK level. isInMainProcess and isInPushServiceProcess compare the process name with the
 * package name, or with the package name plus ":pushservice". targetApiAbove builds on
 * getTargetApi. Both static caches are shared by every caller.
 */
package com.velbeno.gifshow.push.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SystemUtil {
    /**
     * This is set only by a successful getProcessName lookup; while it is null or empty, each call
     * queries ActivityManager again.
     */
    public static String sProcessName;
    /**
     * Maps an icon name to its resolved id, including 0 for a name found in neither folder.
     */
    public static final Map<String, Integer> sResMap = new HashMap<>();

    /**
     * 通过传入的{@link Context}获取其中的{@link Application}对象
     * @param context 要获取{@link Application}的{@link Context}
     * @return 获取到的{@link Application}对象，{@code context}为{@code null}时返回{@code null}
     */
    public static Application getApplication(Context context) {
        // Climbs through getApplicationContext until an Application appears; a null context skips
        // the loop, and the cast then returns null.
        while (!(context instanceof Application) && context != null) {
            context = context.getApplicationContext();
        }

        return (Application) context;
    }

    /**
     * @param context  context
     * @param iconName drawable 或 mipmap 资源名
     * @return 图标id
     */
    public static int getNotifyIconResID(Context context, String iconName) {
        Integer resId = sResMap.get(iconName);
        // A cached 0 counts as a miss, so a name that failed to resolve is looked up again on
        // every call.
        if (resId != null && resId != 0) {
            return resId;
        }
        resId = context.getResources().getIdentifier(iconName, "drawable", context.getPackageName());
        // drawable wins when a name exists in both folders; mipmap is tried only when drawable
        // gives 0, so a name found only in mipmap stores the mipmap id.
        if (resId == 0) {
            resId = context.getResources().getIdentifier(iconName, "mipmap", context.getPackageName());
        }
        sResMap.put(iconName, resId);
        return resId;
    }

    public static String getProcessName(Context context) {
        if (!TextUtils.isEmpty(sProcessName)) {
            return sProcessName;
        }
        try {
            int pid = android.os.Process.myPid();
            ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
            if (mActivityManager == null) {
                // A null ActivityManager yields null without caching, so the next call tries
                // again.
                return null;
            }
            List<ActivityManager.RunningAppProcessInfo> apps = mActivityManager.getRunningAppProcesses();
            if (apps != null) {
                for (ActivityManager.RunningAppProcessInfo procInfo : apps) {
                    // Matches on this process's pid; if no entry matches, or the list is null, the
                    // method falls through to null.
                    if (procInfo.pid == pid) {
                        sProcessName = procInfo.processName;
                        return sProcessName;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static int getTargetApi(Context context) {
        if (context == null) {
            return 0;
        }
        try {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            // The context's own ApplicationInfo is preferred, and the package manager is asked
            // only when it is null; a null context or any exception yields 0, so
            // targetApiAbove(ctx, 26) is then false.
            if (applicationInfo != null) {
                return applicationInfo.targetSdkVersion;
            }
            applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), 0);
            if (applicationInfo != null) {
                return applicationInfo.targetSdkVersion;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    public static boolean isInMainProcess(Context context) {
        String processName = getProcessName(context);
        // A null or empty name, which is also the result of a failed lookup, counts as not being
        // the main process.
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName());
    }

    public static boolean isInPushServiceProcess(Context context) {
        String processName = getProcessName(context);
        // Example: for package "com.x" the expected name is "com.x:pushservice".
        return !TextUtils.isEmpty(processName) && processName.equals(context.getPackageName() + ":pushservice");
    }

    public static boolean targetApiAbove(Context context, int targetApi) {
        // The comparison is inclusive: a target of 26 checked against 26 returns true.
        return getTargetApi(context) >= targetApi;
    }
}
