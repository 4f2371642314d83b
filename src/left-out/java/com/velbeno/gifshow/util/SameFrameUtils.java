/*
 * Checks whether the same-frame feature is on and whether the device's API level supports it.
 */
package com.velbeno.gifshow.util;

import android.os.Build;

import app.preferences.AppPreferences;
import com.feature.config.switches.FeatureSwitch;

public class SameFrameUtils {
    public static boolean isEnableSameFrame() {
        // The switch alone turns it on; otherwise it is on unless the preference disables it.
        return FeatureSwitch.isKtvRemoveAssetsTipsShow() || !AppPreferences.isDisableSameFrameFeature();
    }

    public static boolean isDeviceSupport() {
        return Build.VERSION.SDK_INT >= 21;
    }
}
