/*
 * Stores three magic emoji settings in a SharedPreferences file named "DefaultPreferenceHelper",
 * obtained from ConfigStore. Each getter falls back to an empty string or false when the key is
 * absent. Each setter writes one key. save writes all three from a MagicEmojiPreferenceObject in a
 * single edit. primitiveMap reads all three back into a map.
 */
package com.velbeno.gifshow.magicemoji;

import android.content.SharedPreferences;

import com.velbeno.gifshow.magic.data.MagicEmojiPreferenceObject;

import app.resources.strings.common.store.ConfigStore;

import java.util.HashMap;

public final class DefaultPreferenceHelper {
    public static final SharedPreferences sPreferences;

    public final class Constants {
    }

    static {
        // Runs once, when the class is first used, so every method shares this one preferences
        // instance.
        sPreferences = ConfigStore.getPreferences("DefaultPreferenceHelper");
    }

    public static String getAvailableMagicGifts() {
        return sPreferences.getString("availableMagicGifts", "");
    }

    public static void setAvailableMagicGifts(String value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString("availableMagicGifts", value);
        // apply() updates the in-memory values at once and writes to disk asynchronously, with no
        // result reported.
        editor.apply();
    }

    public static String getLastMagicEmojiSlimmingConfigs() {
        return sPreferences.getString("last_magic_emoji_slimming_configs", "");
    }

    public static void setLastMagicEmojiSlimmingConfigs(String value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString("last_magic_emoji_slimming_configs", value);
        editor.apply();
    }

    public static boolean getSetDownloadEvdeLiaUseMobileNetwork() {
        return sPreferences.getBoolean("setDownloadEvdeLiaUseMobileNetwork", false);
    }

    public static void setSetDownloadEvdeLiaUseMobileNetwork(boolean value) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putBoolean("setDownloadEvdeLiaUseMobileNetwork", value);
        editor.apply();
    }

    /**
     * All three values are committed in one apply. A null string in the object removes that key,
     * so its getter then returns "".
     */
    public static void save(MagicEmojiPreferenceObject object) {
        SharedPreferences.Editor editor = sPreferences.edit();
        editor.putString("availableMagicGifts", object.mAvailableMagicGifts);
        editor.putString("last_magic_emoji_slimming_configs", object.mLastMagicEmojiSlimmingConfigs);
        editor.putBoolean("setDownloadEvdeLiaUseMobileNetwork", object.mSetDownloadEvdeLiaUseMobileNetwork);
        editor.apply();
    }

    /**
     * The map keys are capitalised and differ from the stored keys, for example
     * "AvailableMagicGifts" against "availableMagicGifts". The boolean is boxed.
     */
    public static final HashMap primitiveMap() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("AvailableMagicGifts", getAvailableMagicGifts());
        map.put("LastMagicEmojiSlimmingConfigs", getLastMagicEmojiSlimmingConfigs());
        map.put("SetDownloadEvdeLiaUseMobileNetwork", Boolean.valueOf(getSetDownloadEvdeLiaUseMobileNetwork()));
        return map;
    }
}
