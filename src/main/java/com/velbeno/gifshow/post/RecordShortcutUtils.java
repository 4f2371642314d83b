/*
 * Builds the intent fired by the record shortcuts and holds a process-wide flag, read and written
 * through the static accessors, that tells whether the splash ad should be skipped.
 */
package com.velbeno.gifshow.post;

import android.content.Intent;

import common.utility.app.context.AppContextHolder;

public final class RecordShortcutUtils {

    public static final String CATEGORY_RECORD = "com.velbeno.gifshow.shortcut.category.RECORD";
    public static final String ACTION_RECORD = "com.velbeno.gifshow.shortcut.RECORD";

    public static final String KEY_SHORTCUT_LAUNCH = "shortcut_launch";
    public static final String SHORTCUT_LAUNCH_PARAMS = "record";

    /**
     * 入口来源
     */
    public static final String KEY_SHORTCUT_LAUNCH_SOURCE = "shortcut_launch_source";
    /**
     * 应用快捷方式
     */
    public static final String SHORTCUT_LAUNCH_SOURCE_LAUNCHER = "launcher";
    /**
     * 控制中心
     */
    public static final String SHORTCUT_LAUNCH_SOURCE_QUICKSETTING = "quick_setting";

    /**
     * Starts false and is read and written with no synchronization.
     */
    public static boolean sStopSplashAd = false;


    /**
     * The intent is pinned to this app's package and carries the record action, the record
     * category and `shortcut_launch` set to "record". The source extra is "launcher" when the
     * argument is true and "quick_setting" when it is false.
     */
    public static Intent getCameraIntent(boolean launcherShortcut) {
        Intent shortcutIntent = new Intent();
        shortcutIntent.setPackage(AppContextHolder.get().getAppContext().getPackageName());
        shortcutIntent.setAction(ACTION_RECORD);
        shortcutIntent.addCategory(CATEGORY_RECORD);
        shortcutIntent.putExtra(KEY_SHORTCUT_LAUNCH, SHORTCUT_LAUNCH_PARAMS);
        shortcutIntent.putExtra(KEY_SHORTCUT_LAUNCH_SOURCE, launcherShortcut ? SHORTCUT_LAUNCH_SOURCE_LAUNCHER :
                SHORTCUT_LAUNCH_SOURCE_QUICKSETTING);
        return shortcutIntent;
    }

    public static void setStopSplashAd(boolean stopSplashAd) {
        sStopSplashAd = stopSplashAd;
    }

    public static boolean shouldStopSplashAd() {
        return sStopSplashAd;
    }
}
