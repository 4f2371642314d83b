/*
 * Declares setting queries and navigation: boolean checks tied to dark-mode groups and comment
 * styling, and methods that start the notification, general, private and main settings screens. It
 * also returns a set of strings naming activities where a live floating window is enabled.
 */
package com.velbeno.gifshow.plugin.impl.setting;

import android.app.Activity;

import com.velbeno.gifshow.activity.GifshowActivity;
import com.velbeno.utility.plugin.Plugin;

import java.util.Set;

public interface SettingPlugin extends Plugin {
    boolean hasDarkModeSettingEntrance();

    boolean isHitDarkModeDefaultDisableAndPopupGroup();

    boolean isHitDarkModeDefaultEnableGroup();

    boolean isDarkWhiteCommentEnable();

    void showNotificationSettingsActivity(GifshowActivity activity, boolean enable);

    void startGeneralSettingsActivity(Activity activity);

    void startPrivateSettingsActivity(Activity activity);

    void startSettingsActivity(Activity activity);

    Set<String> getEnableLiveFloatingWindowActivitys();
}
