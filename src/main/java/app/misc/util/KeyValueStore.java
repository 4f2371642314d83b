/*
 * Thin wrappers over Android SharedPreferences. putString2 and getString2 both use the preferences
 * file imbase_kvt in mode 0, which is private.
 */
package app.misc.util;

import android.content.Context;
import android.content.SharedPreferences;

public class KeyValueStore {

    public static SharedPreferences getPrefs(Context context, String name, int mode) {
        return context.getSharedPreferences(name, mode);
    }

    /**
     * 增加一对键值对
     */
    public static void putString2(Context context, String key, String value) {
        // apply() updates the in-memory values at once and writes to disk asynchronously, without
        // reporting any failure.
        context.getSharedPreferences("imbase_kvt", 0).edit().putString(key, value).apply();
    }

    public static String getString2(Context context, String key, String value) {
        // value is the fallback that is returned when key is absent.
        return context.getSharedPreferences("imbase_kvt", 0).getString(key, value);
    }
}
