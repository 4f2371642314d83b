/*
 * Every public method here first checks enableSmartAlbumEntrance, which is false below Lollipop
 * and otherwise true because getSmartAlbumEntrance returns 3. getAlbumExtension also requires the
 * smart album plugin to report itself available before asking it for an extension. Start and stop
 * generation call the plugin without that availability check. Finish and clear act on an extension
 * the caller obtained earlier and do nothing for null.
 */
package com.velbeno.gifshow.camera.utils;

import android.os.Build;

import com.kuaishou.gifshow.smartalbum.SmartAlbumPlugin;
import com.velbeno.utility.Log;
import com.velbeno.utility.plugin.PluginManager;

import shared.album.smart.core.extension.AlbumExtension;
import app.util.feature.config.FeatureSwitch;

public class SmartAlbumUtils {
    public static final String TAG = "SmartAlbumUtils";

    public static AlbumExtension getAlbumExtension() {
        if (!enableSmartAlbumEntrance()) {
            // Callers receive null both when the feature is off and when the plugin is
            // unavailable, so they must handle null.
            return null;
        }

        SmartAlbumPlugin plugin = PluginManager.get(SmartAlbumPlugin.class);
        if (!plugin.isAvailable()) {
            return null;
        }

        Log.d(TAG, "getBannerExtension");
        return plugin.getAlbumExtension();
    }

    public static boolean enableSmartAlbumEntrance() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            Log.d(TAG, "enableSmartAlbumEntrance: disable smart album " + Build.VERSION.SDK_INT);
            return false;
        } else {
            int smartAlbumEntrance = getSmartAlbumEntrance();
            // Entrance values 1, 2 or 3 enable the feature on their own; the feature switch only
            // decides the result for any other entrance value.
            return smartAlbumEntrance == 1 || smartAlbumEntrance == 2 || smartAlbumEntrance == 3 || FeatureSwitch.isSmartAlbumEnabled();
        }
    }

    public static int getSmartAlbumEntrance() {
        return 3;
    }

    public static void startAlbumGeneration() {
        if (!enableSmartAlbumEntrance()) {
            return;
        }

        SmartAlbumPlugin plugin = PluginManager.get(SmartAlbumPlugin.class);

        Log.d(TAG, "startAlbumGeneration");
        plugin.startAlbumGeneration();
    }

    public static void stopAlbumGeneration() {
        if (!enableSmartAlbumEntrance()) {
            return;
        }

        SmartAlbumPlugin plugin = PluginManager.get(SmartAlbumPlugin.class);

        Log.d(TAG, "stopAlbumGeneration");
        plugin.stopAlbumGeneration();
    }

    public static void finishAlbumExtension(AlbumExtension albumExtension) {
        if (!enableSmartAlbumEntrance()) {
            return;
        }

        if (albumExtension != null) {
            Log.d(TAG, "finishAlbumExtension");
            albumExtension.onFinish();
        }
    }

    public static void clearAlbumExtension(AlbumExtension albumExtension) {
        if (!enableSmartAlbumEntrance()) {
            return;
        }

        if (albumExtension != null) {
            Log.d(TAG, "clearAlbumExtension");
            albumExtension.clear();
        }
    }
}
