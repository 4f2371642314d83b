/*
 * Answers whether a home-screen shortcut is pinned and asks the launcher to pin new ones. On
 * Android 8.0+ existence is read by id from ShortcutManager's pinned shortcuts; before that the
 * launcher's favorites content provider is queried by title or by intent string.
 * getUriFromLauncher builds that provider URI by looking for a provider guarded by the generic
 * launcher permission (cached in sBufferedAuthority), then one guarded by the current home app's
 * own permission, and finally a fixed authority chosen by API level. requestPinShortcut routes the
 * pin callback through ShortcutReceiver.
 */
package com.velbeno.gifshow.camera.shortcut;

import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.SafetyUriCalls;

import common.utility.app.context.AppContextHolder;

import java.util.List;
import java.util.regex.Pattern;

/**
 * Utilities for shortcuts.
 */
public final class ShortcutUtil {

  // Launcher settings providers
  public static final String ANDROID_LAUNCHER_SETTINGS = "com.android.launcher.settings";
  public static final String ANDROID_LAUNCHER2_SETTINGS = "com.android.launcher2.settings";
  public static final String ANDROID_LAUNCHER3_SETTINGS = "com.android.launcher3.settings";
  public static final String CONTENT_SCHEME = "content://";
  public static final String ANDROID_LAUNCHER_PATH = "/favorites?notify=true";
  public static final String PERMISSION_READ_SETTINGS = "com.android.launcher.permission.READ_SETTINGS";
  public static final String TITLE_PROJECTION = "title";
  public static final String TITLE_SELECTION = TITLE_PROJECTION + "=? ";
  public static final String INTENT_PROJECTION = "intent";
  public static final String INTENT_SELECTION = INTENT_PROJECTION + "=? ";
  public static final String PERMISSION_FORMAT = "%s.permission.READ_SETTINGS";
  /**
   * Used with matches(), so only a whole string made of whitespace counts.
   */
  public static final Pattern BLANK_STRING_PATTERN = Pattern.compile("\\s+");
  public static final String QUERY_PERMISSION_FAIL = "query_permission_fail";
  /**
   * Stores only the result of the generic-permission search; a null result is stored too, and
   * isBlankString treats it as a miss, so the package scan repeats until it finds something.
   */
  public static String sBufferedAuthority; // cached provider authority


  /**
   * Finds the authority of a provider whose read or write permission is the given one. Returns null if none is found.
   */
  public static String getAuthorityOfPermission(@NonNull String permission, @NonNull String logTagName) {
    // Scans every installed package together with its providers; the first provider in list order
    // whose read permission, then write permission, equals the argument wins.
    List<PackageInfo> packageInfoList = AppContextHolder.get().getAppContext()
            .getPackageManager().getInstalledPackages(PackageManager.GET_PROVIDERS);
    if (packageInfoList == null || packageInfoList.isEmpty()) {
      Log.e(logTagName, "empty packageInfoList!!!");
      return null;
    }
    for (PackageInfo packageInfo : packageInfoList) {
      ProviderInfo[] providerInfoArray = packageInfo.providers;
      if (providerInfoArray != null && providerInfoArray.length > 0) {
        for (ProviderInfo providerInfo : providerInfoArray) {
          if (permission.equals(providerInfo.readPermission)) {
            return providerInfo.authority;
          }
          if (permission.equals(providerInfo.writePermission)) {
            return providerInfo.authority;
          }
        }
      }
    }
    return null;
  }

  public static String getCurrentLauncherPackageName(@NonNull String logTagName) {
    Intent intent = new Intent(Intent.ACTION_MAIN);
    intent.addCategory(Intent.CATEGORY_HOME);
    // Resolves the default home activity; a package named "android" is returned as an empty
    // string, the same as a missing result, so callers skip the launcher-specific permission.
    ResolveInfo res = AppContextHolder.get().getAppContext()
            .getPackageManager().resolveActivity(intent, 0);
    if (res != null && res.activityInfo != null) {
      String pkgName = TextUtils.isEmpty(res.activityInfo.packageName) ? "" : res.activityInfo.packageName;
      if (!TextUtils.equals(pkgName, "android")) {
        Log.i(logTagName, "not android packageName: " + pkgName);
        return res.activityInfo.packageName;
      } else {
        return "";
      }
    }
    Log.logCrashStackTrace(logTagName, new Throwable("empty ResolveInfo!!!"));
    return "";
  }

  public static Uri getUriFromLauncher(@NonNull final String logTagName) {
    String authority = sBufferedAuthority;
    // 1. provider guarded by the generic launcher permission
    if (isBlankString(authority)) {
      // On a hit this is cached and step 2 below is skipped.
      authority = getAuthorityOfPermission(PERMISSION_READ_SETTINGS, logTagName);
      sBufferedAuthority = authority;
    }
    // 2. provider guarded by the current launcher's own permission
    if (isBlankString(authority)) {
      final String currentLauncherPackageName = getCurrentLauncherPackageName(logTagName);
      if (!TextUtils.isEmpty(currentLauncherPackageName)) {
        // E.g. a launcher package a.b gives the permission "a.b.permission.READ_SETTINGS".
        final String permission = String.format(PERMISSION_FORMAT, currentLauncherPackageName);
        // Left uncached, so a change of default home app is picked up on the next call.
        authority = getAuthorityOfPermission(permission, logTagName);
        // do not buffer this
      }
    }

    final StringBuilder sb = new StringBuilder(CONTENT_SCHEME);
    if (!isBlankString(authority)) {
      sb.append(authority);
    } else {
      // 3. no provider found: fall back to the default launcher settings by API level
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1) {
        sb.append(ANDROID_LAUNCHER_SETTINGS);
      } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {  // API level 19
        sb.append(ANDROID_LAUNCHER2_SETTINGS);
      } else {
        sb.append(ANDROID_LAUNCHER3_SETTINGS);
      }
    }
    sb.append(ANDROID_LAUNCHER_PATH);
    final String uriString = sb.toString();
    return SafetyUriCalls.parseUriFromString(uriString);
  }

  public static boolean isBlankString(String string) {
    // Null, empty or whitespace-only input is blank; "  " is blank, " a" is not.
    return TextUtils.isEmpty(string) || BLANK_STRING_PATTERN.matcher(string).matches();
  }

  public static boolean isShortcutExist(final String shortcutId,
                                        final String shorcutName,
                                        final Intent intent,
                                        @NonNull final String logTagName) {
    // Smartisan is reported as having the shortcut without any check.
    if (RomUtils.isSmartisan()) {
      return true;
    }
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return isShortcutExistAfterAndO(shortcutId, logTagName);
    }
    // Before 8.0 the title lookup runs first; the intent lookup is tried only on Flyme and only
    // when the title lookup finds nothing.
    return isShortcutExistBeforeOWithName(shorcutName, logTagName)
            || (RomUtils.isFlyme() && isShortcutExistBeforeOWithIntent(intent, logTagName));
  }

  public static boolean isShortcutExistAfterAndO(String shortcutIdentifier,
                                                 @NonNull final String logTagName) {
    // An empty id cannot match, so it is logged with a stack trace and reported as absent.
    if (TextUtils.isEmpty(shortcutIdentifier)) {
      Log.logCrashStackTrace(logTagName, new Throwable("query empty id shortcut after android 8.0!!!"));
      return false;
    }
    final ShortcutManager manager
            = (ShortcutManager) AppContextHolder.get().getAppContext().getApplicationContext().getSystemService(Context.SHORTCUT_SERVICE);
    if (manager == null) {
      Log.logCrashStackTrace(logTagName, new Throwable("empty shortManager!!!"));
      return false;
    }
    // Only this app's pinned shortcuts are searched; null entries are skipped and ids must match
    // exactly.
    final List<ShortcutInfo> shortcutInfoList = manager.getPinnedShortcuts();
    for (ShortcutInfo info : shortcutInfoList) {
      if (info == null) {
        continue;
      }
      final String currentId = info.getId();
      if (TextUtils.equals(shortcutIdentifier, currentId)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isShortcutExistAfterSuccess(String shortcutName,
                                                    @NonNull final String logTagName) {
    // Called from the launcher's success callback: on 8.0+ and on ROMs other than MIUI and Vivo
    // that callback alone counts as proof, so only those two ROMs before 8.0 are re-queried by
    // title.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      return true;
    }
    // Only MIUI and Vivo are checked by name here
    if (!RomUtils.isMiui() && !RomUtils.isVivo()) {
      return true;
    }
    return isShortcutExistBeforeOWithName(shortcutName, logTagName);
  }

  // Queries the launcher favorites by shortcut title
  public static boolean isShortcutExistBeforeOWithName(String shortcutName, @NonNull final String logTagName) {
    if (TextUtils.isEmpty(shortcutName)) {
      Log.e(logTagName, "query empty intent shortcut before 8.0!!!");
      return false;
    }
    final Uri uri = getUriFromLauncher(logTagName);
    final ContentResolver resolver = AppContextHolder.get().getAppContext().getApplicationContext().getContentResolver();
    final String[] projection = {TITLE_PROJECTION};
    final String[] selectionArgs = {shortcutName};
    // try-with-resources closes the cursor, and any matching row means present; a
    // SecurityException from reading launcher settings is recorded as a custom event and treated
    // as present, while any other failure counts as absent.
    try (Cursor cursor = resolver.query(uri, projection, TITLE_SELECTION, selectionArgs, null)) {
      return cursor != null && cursor.getCount() > 0;
    } catch (final SecurityException e) {
      Logger.logCustomEvent(QUERY_PERMISSION_FAIL, e.getMessage());
      Log.logCrashStackTrace(logTagName, e);
      return true;
    } catch (final Exception e) {
      Log.logCrashStackTrace(logTagName, e);
      return false;
    }
  }

  // Queries the launcher favorites by shortcut intent
  public static boolean isShortcutExistBeforeOWithIntent(Intent shortcutIntent, @NonNull final String logTagName) {
    if (shortcutIntent == null) {
      Log.e(logTagName, "query empty intent shortcut before 8.0!!!");
      return false;
    }
    final Uri uri = getUriFromLauncher(logTagName);
    final ContentResolver resolver = AppContextHolder.get().getAppContext().getApplicationContext().getContentResolver();
    final String[] projection = {INTENT_PROJECTION};
    // Matches only rows whose intent column equals the intent's toUri(0) string exactly.
    final String[] selectionArgs = {shortcutIntent.toUri(0)};
    try (Cursor cursor = resolver.query(uri, projection, INTENT_SELECTION, selectionArgs, null)) {
      return cursor != null && cursor.getCount() > 0;
    } catch (final SecurityException e) {
      Logger.logCustomEvent(QUERY_PERMISSION_FAIL, e.getMessage());
      Log.logCrashStackTrace(logTagName, e);
      // As in the title query, a denied read is treated as present rather than absent.
      return true;
    } catch (final Exception e) {
      Log.logCrashStackTrace(logTagName, e);
      return false;
    }
  }

  public static boolean isRequestPinShortcutSupported() {
    return ShortcutManagerCompat.isRequestPinShortcutSupported(AppContextHolder.get().getAppContext());
  }

  /**
   * Requests the launcher to pin a system shortcut.
   * @param context context
   * @param shortcutInfoCompat ShortcutInfo
   */
  public static void requestPinShortcut(@NonNull Context context, @NonNull ShortcutInfoCompat shortcutInfoCompat) {
    // The result intent becomes a broadcast to ShortcutReceiver, and buildIntent may register that
    // receiver at runtime on 8.0+; the launcher sends it through the IntentSender once the pin
    // succeeds.
    final Intent shortcutResultIntent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcutInfoCompat);
    Intent newIntent = ShortcutReceiver.buildIntent(context, shortcutResultIntent);
    final PendingIntent shortcutCallbackIntent =
            PendingIntent.getBroadcast(context, 0, newIntent, PendingIntent.FLAG_UPDATE_CURRENT);
    ShortcutManagerCompat.requestPinShortcut(context, shortcutInfoCompat, shortcutCallbackIntent.getIntentSender());
  }

}
