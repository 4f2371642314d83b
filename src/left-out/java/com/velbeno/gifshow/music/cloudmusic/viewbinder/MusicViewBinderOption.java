/*
 * Chooses an IViewBinder implementation for a class and host through a ViewBinderOption, keyed by
 * an explicit type or else by the app version.
 */
package com.velbeno.gifshow.music.cloudmusic.viewbinder;

import android.text.TextUtils;

import com.kuaishou.viewbinder.IViewBinder;
import com.kuaishou.viewbinder.ViewBinderOption;

import app.prettify.config.AppEnvProvider;
import app.prettify.config.PrettifyHolder;
import app.prettify.intercept.Companion;

public class MusicViewBinderOption {
    public static <T extends IViewBinder> T getViewBinder(
            Class<T> clazz, Companion host) {
        return getViewBinder(null, clazz, host);
    }

    public static <T extends IViewBinder> T getViewBinder(
            String type, Class<T> clazz, Companion host) {
        // A non-empty type always wins. A null or empty type falls back to an option keyed by the
        // app version, or to a no-argument option when there is no provider or no version.
        if (!TextUtils.isEmpty(type)) {
            ViewBinderOption option = new ViewBinderOption(type);
            return option.getViewBinder(clazz, host);
        }
        AppEnvProvider envProvider = PrettifyHolder.getEnvProvider();
        ViewBinderOption option = new ViewBinderOption();
        if (envProvider != null && envProvider.getAppVersion() != null) {
            option = new ViewBinderOption(envProvider.getAppVersion());
        }
        return option.getViewBinder(clazz, host);
    }
}
