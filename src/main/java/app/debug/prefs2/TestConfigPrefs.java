/*
 * Gives static typed access to one SharedPreferences store named TEST_CONFIG, opened once when the
 * class first loads using the context from AppContextHolder. Each getter returns the supplied
 * default when the key is absent, and each setter writes one key.
 */
package app.debug.prefs2;

import android.content.SharedPreferences;

import com.kwai.middleware.artorias.util.KwaiSharedPreferences;

import common.utility.app.context.AppContextHolder;

public final class TestConfigPrefs {
    public static SharedPreferences prefs;

    static {
        prefs = KwaiSharedPreferences.obtain(AppContextHolder.get().getAppContext(), "TEST_CONFIG", 4);
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        // apply() updates the in-memory map at once, so a later get sees the value, while the
        // write to disk happens in the background and reports no failure.
        prefs.edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defValue) {
        return prefs.getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        prefs.edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defValue) {
        return prefs.getLong(key, defValue);
    }

    public static void putLong(String key, long value) {
        prefs.edit().putLong(key, value).apply();
    }

    public static float getFloat(String key, float defValue) {
        return prefs.getFloat(key, defValue);
    }

    public static void putFloat(String key, float value) {
        prefs.edit().putFloat(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs.getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }

    /**
     * Picks the typed setter from the runtime class of value. A null value, or any other type such
     * as the Double boxed from the literal 1.5, matches no branch and throws
     * IllegalArgumentException, while 1.5f boxes to Float and is stored.
     */
    public static <T> void put(String key, T value) {
        if (value instanceof Boolean) prefs.edit().putBoolean(key, (Boolean) value).apply();
        else if (value instanceof Integer)
            prefs.edit().putInt(key, (Integer) value).apply();
        else if (value instanceof Long)
            prefs.edit().putLong(key, (Long) value).apply();
        else if (value instanceof Float)
            prefs.edit().putFloat(key, (Float) value).apply();
        else if (value instanceof String)
            prefs.edit().putString(key, (String) value).apply();
        else throw new IllegalArgumentException("value type not support");
    }
}
