/*
 * Static helpers for push handling: they look up notification icon resource ids by name and cache
 * them, tell whether the current process is the main or the ":pushservice" process, check whether
 * a receiver class resolves through the package manager, and decide per process whether receivers
 * need registering on Android O and later.
 */
package com.velbeno.gifshow.push.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;

import com.velbeno.utility.SystemUtil;
import com.velbeno.utility.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PushUtils {

  /**
   * Maps a resource name to its id; a stored 0 is not returned and instead causes a fresh lookup
   * on the next call.
   */
  public static final Map<String, Integer> sResMap = new HashMap<>();

  public static int getNotifyIconResID(Context context, String resName) {
    Integer resId = sResMap.get(resName);
    if (resId != null && resId != 0) {
      return resId;
    }

    // getIdentifier returns 0 when nothing matches, so drawable is tried first and mipmap only as
    // the fallback.
    resId = context.getResources().getIdentifier(resName, "drawable", context.getPackageName());
    if (resId == 0) {
      resId = context.getResources().getIdentifier(resName, "mipmap", context.getPackageName());
    }

    sResMap.put(resName, resId);
    return resId;
  }

  public static boolean isInMainProcess(Context context) {
    return SystemUtil.isInMainProcess(context);
  }

  public static boolean isInPushServiceProcess(Context context) {
    // The push service process is named after the package with ":pushservice" appended.
    String currentProcessName = SystemUtil.getProcessName(context);
    return !TextUtils.isEmpty(currentProcessName) &&
        currentProcessName.equals(context.getPackageName() + ":pushservice");
  }

  public static boolean isReceiversRegistered(Context context,
      Class<? extends BroadcastReceiver> receiverClass) {
    final Intent intent = new Intent(context, receiverClass);
    int flags = 0;
    // From Android M, MATCH_ALL asks the platform not to filter the query results.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      flags = PackageManager.MATCH_ALL;
    }

    final List<ResolveInfo> resolves = context.getPackageManager()
        .queryBroadcastReceivers(intent, flags);
    // True when at least one receiver matches the explicit intent for this class.
    return resolves != null && !resolves.isEmpty();
  }

  /**
   * Requires an O or later device, an app target passing SystemUtil.targetApiAbove for O, and the
   * main process.
   */
  public static boolean needRegisterReceiversInMainProcess(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && SystemUtil.targetApiAbove(context, Build.VERSION_CODES.O)
        && PushUtils.isInMainProcess(context);
  }

  public static boolean needRegisterReceiversInPushServiceProcess(Context context) {
    return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
        && SystemUtil.targetApiAbove(context, Build.VERSION_CODES.O)
        && PushUtils.isInPushServiceProcess(context);
  }

  public static void removeFlags(Intent intent, int flagsToRemove) {
    if (intent == null) {
      return;
    }
    // Clears only the given bits; for example, flags 0x30 with flagsToRemove 0x10 leaves 0x20.
    intent.setFlags(intent.getFlags() & (~flagsToRemove));
  }
}
