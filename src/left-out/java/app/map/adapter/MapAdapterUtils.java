/*
 * Static helpers that take a MapAdapter and never read it. The getters return fixed values: a null
 * context, null preferences and an empty string. The write and logging calls do nothing.
 */
package app.map.adapter;

import android.content.Context;
import android.content.SharedPreferences;

import com.velbeno.gifshow.plugin.impl.map.MapAdapter;

public final class MapAdapterUtils {

    public static Context getContext(MapAdapter adapter) {
        // Callers get null here and must check before using it.
        return null;
    }

    public static SharedPreferences getPreferences(MapAdapter adapter) {
        return null;
    }

    public static void putStringAsync(MapAdapter adapter, String key, String value) {
    }

    public static String getStringValue(MapAdapter adapter, String defaultValue) {
        return "";
    }

    public static void putString(MapAdapter adapter, String key, String value) {
    }

    public static void logError(MapAdapter adapter, String message, Throwable error) {
    }
}
