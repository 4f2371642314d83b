/*
 * Checks whether a home-screen shortcut already exists, and asks the user to pin new ones. On
 * Android 8.0 and later the check compares an id with the ShortcutManager's pinned shortcuts.
 * Earlier versions query the launcher's favorites content provider by title, and on Flyme also by
 * serialized intent. getUriFromLauncher builds the provider URI: it searches provider permissions
 * for an authority, caches the first generic lookup in sBufferedAuthority, and otherwise guesses a
 * default launcher authority by platform version.
 */
package com.velbeno.gifshow.util;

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

import com.velbeno.gifshow.log.Logger;
import com.velbeno.utility.Log;
import com.velbeno.utility.RomUtils;
import com.velbeno.utility.SafetyUriCalls;
import com.velbeno.utility.TextUtils;

import androidx.annotation.NonNull;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;

import common.utility.app.context.AppContextHolder;

import java.util.List;
import java.util.regex.Pattern;

public class ShortcutUtil {

    public static final String CONTENT_SCHEME = "content://";
    /**
     * Fallback authorities, used only when no provider authority is found: this one below
     * ECLAIR_MR1, launcher2 below KITKAT, and launcher3 from KITKAT on.
     */
    public static final String ANDROID_LAUNCHER_SETTINGS = "com.android.launcher.settings";
    public static final String ANDROID_LAUNCHER2_SETTINGS = "com.android.launcher2.settings";
    public static final String ANDROID_LAUNCHER3_SETTINGS = "com.android.launcher3.settings";
    public static final String ANDROID_LAUNCHER_PATH = "/favorites?notify=true";
    public static final String INTENT_PROJECTION = "intent";
    public static final String TITLE_PROJECTION = "title";
    /**
     * Each selection has one placeholder, bound to the serialized intent or the title, so the
     * value is passed as an argument and not spliced into the query text.
     */
    public static final String INTENT_SELECTION = INTENT_PROJECTION + "=? ";
    public static final String TITLE_SELECTION = TITLE_PROJECTION + "=? ";
    // must be match
    public static final Pattern BLANK_STRING_PATTERN = Pattern.compile("\\s+");

    /**
     * Custom event name logged when the launcher provider refuses a query with a
     * SecurityException.
     */
    public static final String QUERY_PERMISSION_FAIL = "query_permission_fail";

    // time-consume manner call need to buffer result
    // could keep the first success result and reuse it
    public static String sBufferedAuthority = null;

    /**
     * Filled with the current launcher's package name for the second authority lookup; for
     * example, package p gives p.permission.READ_SETTINGS.
     */
    public static final String PERMISSION_FORMAT = "%s.permission.READ_SETTINGS";
    /**
     * Permission searched first; whatever the search returns for it is cached in
     * sBufferedAuthority.
     */
    public static final String PERMISSION_READ_SETTINGS = "com.android.launcher.permission.READ_SETTINGS";
    public static final String ACTION_INSTALL_SHORTCUT = "com.android.launcher.action.INSTALL_SHORTCUT";

    /**
     * detect if a shortcut is already exist
     *
     * @param id      supported after Android 8.0
     * @param name    supported before Android 8.0
     * @param intent  supported before Android 8.0, use as backup solution
     * @param tagName tag
     * @return boolean
     */
    public static boolean isShortcutExist(String id, String name, Intent intent, @NonNull String tagName) {
        // Because of operator precedence, the pre-8.0 branch is name-check || (Flyme &&
        // intent-check), so the intent query runs only on Flyme and only after the title query
        // found nothing; on 8.0 and later only the id is used.
        return RomUtils.isSmartisan() || // black list, return true
                (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? isShortcutExistAfterAndO(id, tagName)
                : isShortcutExistBeforeOWithName(name, tagName)
                        || (RomUtils.isFlyme() && isShortcutExistBeforeOWithIntent(intent, tagName)));
    }

    /**
     * An empty id logs a crash trace and answers false instead of matching anything.
     */
    public static boolean isShortcutExistAfterAndO(String id, @NonNull String tagName) {
        if (TextUtils.isEmpty(id)) {
            Log.logCrashStackTrace(tagName, new Throwable("query empty id shortcut after android 8.0!!!"));
            return false;
        }
        ShortcutManager shortcutManager = (ShortcutManager) AppContextHolder.get().getAppContext().getApplicationContext().getSystemService(
            Context.SHORTCUT_SERVICE);
        if (shortcutManager == null) {
            Log.logCrashStackTrace(tagName, new Throwable("empty shortManager!!!"));
            return false;
        }
        // Only pinned shortcuts are searched, so a shortcut with the same id that is not pinned
        // does not count.
        List<ShortcutInfo> shortcutInfoList = shortcutManager.getPinnedShortcuts();
        for (ShortcutInfo shortcutInfo : shortcutInfoList) {
            // Null entries are skipped; the first equal id ends the scan with true.
            if (shortcutInfo != null && TextUtils.equals(id, shortcutInfo.getId())) {
                return true;
            }
        }
        return false;
    }

    public static boolean isShortcutExistBeforeOWithIntent(Intent intent, @NonNull String tagName) {
        if (intent == null) {
            Log.e(tagName, "query empty intent shortcut before 8.0!!!");
            return false;
        }
        final Uri base = getUriFromLauncher(tagName);
        final ContentResolver resolver = AppContextHolder.get().getAppContext().getApplicationContext().getContentResolver();
        final String[] projection = new String[] { INTENT_PROJECTION };
        final String selection = INTENT_SELECTION;
        // toUri(0) serializes the intent to a string, so a row matches only if its intent column
        // equals this exact form.
        final String[] args = new String[] { intent.toUri(0) };
        try {
            try (Cursor c = resolver.query(base, projection, selection, args, null)) {
                // A null cursor or zero rows means not found; try-with-resources closes the
                // cursor.
                return c != null && c.getCount() > 0;
            }
        } catch (SecurityException ex) {
            Logger.logCustomEvent(QUERY_PERMISSION_FAIL, ex.getMessage());
            Log.logCrashStackTrace(tagName, ex);
            // do not do any more operations
            return true;
        } catch (Exception ex) {
            Log.logCrashStackTrace(tagName, ex);
            return false;
        }
    }

    public static boolean isShortcutExistBeforeOWithName(String name, @NonNull String tagName) {
        if (TextUtils.isEmpty(name)) {
            Log.e(tagName, "query empty intent shortcut before 8.0!!!");
            return false;
        }
        // Each call resolves the provider URI again, which may scan every installed package when
        // no authority is cached.
        final Uri base = getUriFromLauncher(tagName);
        final ContentResolver resolver = AppContextHolder.get().getAppContext().getApplicationContext().getContentResolver();
        final String[] projection = new String[] { TITLE_PROJECTION };
        final String selection = TITLE_SELECTION;
        final String[] args = new String[] { name };
        // Same result rules as the intent query: a row means present, a SecurityException means
        // true, and any other exception means false.
        try (Cursor c = resolver.query(base, projection, selection, args, null)) {
            return c != null && c.getCount() > 0;
        } catch (SecurityException ex) {
            Logger.logCustomEvent(QUERY_PERMISSION_FAIL, ex.getMessage());
            Log.logCrashStackTrace(tagName, ex);
            // do not do any more operations
            return true;
        } catch (Exception ex) {
            Log.logCrashStackTrace(tagName, ex);
            return false;
        }
    }

    // return authority or null
    public static String getAuthorityOfPermission(@NonNull String permission, @NonNull String tagName) {
        final PackageManager pm = AppContextHolder.get().getAppContext().getPackageManager();
        // GET_PROVIDERS makes each PackageInfo carry its providers array; without it providers is
        // null and nothing matches.
        List<PackageInfo> packageInfoList = pm.getInstalledPackages(PackageManager.GET_PROVIDERS);
        if (packageInfoList == null || packageInfoList.isEmpty()) {
            Log.e(tagName, "empty packageInfoList!!!");
            return null;
        }
        // Packages are scanned in the order returned, and within each package providers are
        // scanned in declared order; the first provider whose read or write permission equals the
        // argument wins, and null means no match.
        for (PackageInfo pi : packageInfoList) {
            final ProviderInfo[] providers = pi.providers;
            if (providers != null && providers.length > 0) {
                for (ProviderInfo profile : providers) {
                    if (permission.equals(profile.readPermission)) {
                        return profile.authority;
                    }
                    if (permission.equals(profile.writePermission)) {
                        return profile.authority;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 如果拿到的包名是android 表示拿不到launcher 返回空
     */
    public static String getCurrentLauncherPackageName(@NonNull String tagName) {
        // Resolves the activity that handles the MAIN/HOME intent, which is the current launcher.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        final PackageManager pm = AppContextHolder.get().getAppContext().getPackageManager();
        ResolveInfo resolveInfo = pm.resolveActivity(intent, 0);
        if (resolveInfo == null || resolveInfo.activityInfo == null) {
            Log.logCrashStackTrace(tagName, new Throwable("empty ResolveInfo!!!"));
            // Failure returns an empty string, not null; getUriFromLauncher tests the result with
            // isEmpty.
            return "";
        }

        String packageName = TextUtils.emptyIfNull(resolveInfo.activityInfo.packageName);
        if (TextUtils.equals(packageName, "android")) {
            return "";
        } else {
            Log.i(tagName,"not android packageName: " + packageName);
            return resolveInfo.activityInfo.packageName;
        }
    }

    public static Uri getUriFromLauncher(@NonNull String tagName) {
        // A non-blank cached authority is reused. A null result is also stored, so a failed search
        // runs again on the next call.
        String authority = sBufferedAuthority;
        if (isBlankString(authority)) {
            authority = getAuthorityOfPermission(PERMISSION_READ_SETTINGS, tagName);
            sBufferedAuthority = authority;
        }

        // fall back to the read-settings permission of the current launcher
        if (isBlankString(authority)) {
            // This launcher-specific lookup is not cached, so it runs again on every call that
            // gets this far.
            String packageName = getCurrentLauncherPackageName(tagName);
            if (!TextUtils.isEmpty(packageName)) {
                authority = getAuthorityOfPermission(String.format(PERMISSION_FORMAT, packageName), tagName);
            }
        }

        StringBuilder sb = new StringBuilder();
        sb.append(CONTENT_SCHEME);
        if (!isBlankString(authority)) {
            sb.append(authority);
        } else {
            // no authority found, guess the default launcher settings by platform version
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.ECLAIR_MR1) {
                sb.append(ANDROID_LAUNCHER_SETTINGS);
            } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                sb.append(ANDROID_LAUNCHER2_SETTINGS);
            } else {
                sb.append(ANDROID_LAUNCHER3_SETTINGS);
            }
        }
        sb.append(ANDROID_LAUNCHER_PATH);
        return SafetyUriCalls.parseUriFromString(sb.toString());
    }

    public static boolean isBlankString(String string) {
        // Blank means empty or whitespace only: matches() needs \s+ to cover the whole string, so
        // "  " is blank but " a " is not.
        return TextUtils.isEmpty(string) || BLANK_STRING_PATTERN.matcher(string).matches();
    }

    /**
     * Request user to confirm to add shortcut
     *
     * @param context  context
     * @param shortcut shortcut data
     */
    public static void requestPinShortcut(@NonNull Context context,
            @NonNull ShortcutInfoCompat shortcut) {

        Intent intent = ShortcutManagerCompat.createShortcutResultIntent(context, shortcut);
        // Request code 0 with FLAG_UPDATE_CURRENT makes repeated calls reuse one pending intent
        // and replace its extras; its IntentSender is the callback the system fires once the
        // shortcut is pinned.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        ShortcutManagerCompat.requestPinShortcut(context, shortcut, pendingIntent.getIntentSender());
    }
}
