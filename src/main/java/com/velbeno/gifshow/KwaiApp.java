package com.velbeno.gifshow;

import android.app.ActivityManager;
import android.app.Application;

import app.init.tasks.ActivityTracker;

import com.kwai.framework.model.user.QCurrentUser;
import com.velbeno.gifshow.fullscreen.AppEnvUtils;
import com.zensarel.hlg.MainAppLike;

/** The app's process-wide state: its context, the signed-in user and device facts. */
public final class KwaiApp {
  private KwaiApp() {
  }

  /** The signed-in user. */
  public static final QCurrentUser ME = QCurrentUser.ME;

  /** The device id handed out to outside parties; FoundationInfoInitModule sets it at start. */
  public static String EXTERNAL_DEVICE_ID = "";

  public static Application getAppContext() {
    return MainAppLike.Companion.getAppContext();
  }

  public static long getAppMaxMemory() {
    return Runtime.getRuntime().maxMemory();
  }

  /** Whether this process runs in the foreground, as the system ranks it. */
  public static boolean isAppOnForeground() {
    ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
    ActivityManager.getMyMemoryState(info);
    return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
  }

  /** Whether the process is still starting cold: none of its activities has been resumed yet. */
  public static boolean isColdStartUp() {
    return ActivityTracker.Companion.getCurrentActivity() == null;
  }

  public static boolean hasHole() {
    return AppEnvUtils.hasHole();
  }
}
