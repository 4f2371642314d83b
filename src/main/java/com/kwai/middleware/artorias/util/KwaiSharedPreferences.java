/*
 * Typed get and set helpers over one private SharedPreferences file, kma_kv. Getters return the
 * given default when the key is absent. Setters call apply, which updates memory at once and
 * writes to disk in the background.
 */
package com.kwai.middleware.artorias.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KwaiSharedPreferences {

    public static final String DEFAULT_SP_NAME = "kma_kv";
    public static final int DEFAULT_SP_MODE = Context.MODE_PRIVATE;

    /**
     * Reading a key stored under another type throws ClassCastException, as SharedPreferences
     * does.
     */
    public static int getSettingInt(Context context, String key, int def) {
        return obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE)
                .getInt(key, def);
    }

    public static long getSettingLong(Context context, String key, long def) {
        return obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE)
                .getLong(key, def);
    }

    public static String getSettingString(Context context, String key, String def) {
        return obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE)
                .getString(key, def);
    }

    /**
     * Because apply is asynchronous, a read right after returns the new value, but the disk write
     * may still be pending.
     */
    public static void setSettingInt(Context context, String key, int value) {
        obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE).edit()
                .putInt(key, value)
                .apply();
    }

    public static void setSettingLong(Context context, String key, long value) {
        obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE).edit()
                .putLong(key, value)
                .apply();
    }

    public static void setSettingString(Context context, String key, String value) {
        obtain(context, DEFAULT_SP_NAME, DEFAULT_SP_MODE).edit()
                .putString(key, value)
                .apply();
    }

    /**
     * The setting helpers fix the file name and mode, and callers may pass others to open a
     * different file.
     */
    public static SharedPreferences obtain(Context context, String prefName, int mode) {
        return context.getSharedPreferences(prefName, mode);
    }
}
