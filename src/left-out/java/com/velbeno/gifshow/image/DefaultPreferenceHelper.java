/*
 * Stores a single float, the image statistic ratio, in a named SharedPreferences store. Both
 * writers save it with apply(), which commits in the background, and the getter falls back to 0.01
 * when the key is absent.
 */
package com.velbeno.gifshow.image;

import android.content.SharedPreferences;

import com.velbeno.gifshow.image.config.KwaiImageStartupConfig;

import preference.PreferenceProvider;

import java.util.HashMap;

public final class DefaultPreferenceHelper {

    public final class Constants {
        public static final float DEFAULT_IMAGESTATISTICRATIO = 0.01F;
    }

    /**
     * The store is looked up and cast once, when the class loads, and every method here reads or
     * writes through it.
     */
    public static final SharedPreferences sPreferences = (SharedPreferences) PreferenceProvider.get("DefaultPreferenceHelper");

    public static float getImageStatisticRatio() {
        return sPreferences.getFloat("image_statistic_ratio", 0.01F);
    }

    public static void setImageStatisticRatio(float value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("image_statistic_ratio", value);
        editor.apply();
    }

    /**
     * Writes the config's mImageStatisticRatio under the same key that getImageStatisticRatio
     * reads.
     */
    public static void save(KwaiImageStartupConfig config) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putFloat("image_statistic_ratio", config.mImageStatisticRatio);
        editor.apply();
    }

    /**
     * Uses the key "ImageStatisticRatio" rather than the storage key, and reads the value through
     * the getter, so an absent entry shows as 0.01.
     */
    public static final HashMap primitiveMap() {
        HashMap <String, Object> basicTypeMap = new HashMap();

        basicTypeMap.put("ImageStatisticRatio", getImageStatisticRatio());

        return basicTypeMap;
    }
}
