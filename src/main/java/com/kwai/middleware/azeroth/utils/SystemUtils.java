package com.kwai.middleware.azeroth.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

/**
 * Device facts the middleware hands to its SDKs.
 */
public final class SystemUtils {

    private SystemUtils() {
    }

    /**
     * The name the user gave the device (system setting "device_name"), else the model name.
     */
    public static String getDeviceName(Context context) {
        String name = null;
        if (context != null) {
            try {
                name = Settings.Global.getString(context.getContentResolver(), "device_name");
            } catch (RuntimeException ignored) {
                name = null;
            }
        }
        return TextUtils.isEmpty(name) ? Build.MODEL : name;
    }
}
