package com.velbeno.utility;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.os.StatFs;
import android.provider.Settings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Facts about the device, the process and the build.
 */
public class SystemUtil {

  /** How capable the device is, from its memory. */
  public enum LEVEL {
    LOW, MIDDLE, HIGH
  }

  /** Counts read from the process. */
  public static class ProcessMemoryUsage {
    public int mThreadsCount;
  }

  private static String sProcessName;

  /** This app is built as a release build: no debug, grey-release or performance flavour. */
  public static boolean isDebug() {
    return false;
  }

  public static boolean isHuiduOrDebug() {
    return isDebug();
  }

  public static boolean isPerformanceBuild() {
    return false;
  }

  public static boolean isRelease() {
    return !isDebug();
  }

  public static boolean aboveApiLevel(int level) {
    return Build.VERSION.SDK_INT >= level;
  }

  public static boolean targetApiAbove(Context context, int level) {
    return context.getApplicationInfo().targetSdkVersion >= level;
  }

  public static boolean isOnMainThread() {
    return Looper.myLooper() == Looper.getMainLooper();
  }

  public static String getProcessName(Context context) {
    if (sProcessName != null) {
      return sProcessName;
    }
    if (Build.VERSION.SDK_INT >= 28) {
      sProcessName = Application.getProcessName();
    } else {
      ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
      List<ActivityManager.RunningAppProcessInfo> processes =
          am == null ? null : am.getRunningAppProcesses();
      if (processes != null) {
        for (ActivityManager.RunningAppProcessInfo info : processes) {
          if (info.pid == Process.myPid()) {
            sProcessName = info.processName;
          }
        }
      }
    }
    if (sProcessName == null) {
      sProcessName = context.getPackageName();
    }
    return sProcessName;
  }

  /** The main process is the one named after the package. */
  public static boolean isInMainProcess(Context context) {
    return context.getPackageName().equals(getProcessName(context));
  }

  public static boolean isChinaLanguage(Locale locale) {
    return locale != null && Locale.CHINESE.getLanguage().equals(locale.getLanguage());
  }

  public static String getBoardPlatform() {
    return Build.BOARD;
  }

  public static String getSystemVersion() {
    return Build.VERSION.RELEASE;
  }

  public static NetworkInfo getActiveNetworkInfo(Context context) {
    ConnectivityManager cm =
        (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    try {
      return cm == null ? null : cm.getActiveNetworkInfo();
    } catch (Exception e) {
      return null;
    }
  }

  /** The identifiers the device offers without a permission: its Android id. */
  public static List<String> getDeviceIds(Context context) {
    List<String> ids = new ArrayList<>();
    String androidId =
        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    if (androidId != null) {
      ids.add(androidId);
    }
    return ids;
  }

  private static ActivityManager.MemoryInfo memoryInfo(Context context) {
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    if (am != null) {
      am.getMemoryInfo(info);
    }
    return info;
  }

  public static long getRamAvailableSize(Context context) {
    return memoryInfo(context).availMem;
  }

  public static long getTotalMemory(Context context) {
    return memoryInfo(context).totalMem;
  }

  /** Total memory of the device in bytes, as the Java runtime sees the process's share. */
  public static long getRamTotalSize() {
    return Runtime.getRuntime().maxMemory();
  }

  public static long getRomTotalSpace() {
    File data = Environment.getDataDirectory();
    return new StatFs(data.getPath()).getTotalBytes();
  }

  public static long getRomAvailableSpace() {
    File data = Environment.getDataDirectory();
    return new StatFs(data.getPath()).getAvailableBytes();
  }

  public static ProcessMemoryUsage getProcessMemoryUsage() {
    ProcessMemoryUsage usage = new ProcessMemoryUsage();
    usage.mThreadsCount = Thread.activeCount();
    return usage;
  }

  /** Under 2 GB of memory is low, under 4 GB middle, else high. */
  public static LEVEL getLevel(Context context) {
    long total = getTotalMemory(context);
    if (total < 2L << 30) {
      return LEVEL.LOW;
    }
    return total < 4L << 30 ? LEVEL.MIDDLE : LEVEL.HIGH;
  }

  public static Application getApplication(Context context) {
    return (Application) context.getApplicationContext();
  }

  /** The push service runs in its own process, named after the package with a ":push" suffix. */
  public static boolean isInPushServiceProcess(Context context) {
    return getProcessName(context).endsWith(":push");
  }

  /** The id of the drawable of that name in the app, or 0. */
  public static int getNotifyIconResID(Context context, String name) {
    return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
  }
}
