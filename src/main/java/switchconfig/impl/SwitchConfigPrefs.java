/*
 * Persists switch configs in one SharedPreferences file under two key schemes: device_ followed by
 * the key for world type 1, and user_, the user id, an underscore and the key for world types 0
 * and 2. Stored configs are read back as SwitchConfig objects stamped with this instance's
 * priority. save replaces the stored set for the device and the current user. load checks the user
 * entry before the device entry, and loadAll merges both with user entries winning. Listing keys
 * relies on an allKeys method found by reflection. When that fails, clearing does nothing and
 * loadAll returns an empty map.
 */
package switchconfig.impl;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfig;

import androidx.annotation.NonNull;

import switchconfig.SwitchConfigFlags;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class SwitchConfigPrefs {
    public SharedPreferences prefs;
    /**
     * Stamped onto every config this instance parses.
     */
    public ConfigPriority priority;
    public String userId;
    /**
     * Cached reflective handle. It stays null while the lookup fails, so each call retries the
     * lookup.
     */
    public Method allKeysMethod;

    public SwitchConfigPrefs(@NonNull SharedPreferences prefs, ConfigPriority priority) {
        this.priority = priority;
        this.prefs = prefs;
    }

    /**
     * Replaces rather than adds. clearAll first removes all device entries and the current user's
     * entries, so keys missing from configs are dropped.
     */
    public void save(Map<String, SwitchConfig> configs) {
        clearAll();
        SharedPreferences.Editor editor = prefs.edit();
        boolean shouldSave = false;
        for (Map.Entry<String, SwitchConfig> entry : configs.entrySet()) {
            // World types 0 and 2 are stored per user and skipped when no user id is set. World
            // type 1 goes under the device key, and other types are not stored.
            switch (entry.getValue().getWorldType()) {
                case 0:
                case 2:
                    if (userId != null && !userId.isEmpty()) {
                        editor.putString(userKey(entry.getKey()), entry.getValue().toString());
                        shouldSave = true;
                        break;
                    } else {
                        continue;
                    }
                case 1:
                    editor.putString(deviceKey(entry.getKey()), entry.getValue().toString());
                    shouldSave = true;
                    break;
                default:
                    break;
            }
        }

        // Nothing is applied when no entry was written.
        if (shouldSave) {
            editor.apply();
        }
    }

    /**
     * 通过反射调用实现类的allKeys方法，失败时返回null
     */
    public final String[] readAllKeys() {
        try {
            // Any failure to find or invoke allKeys, or a result of another type, ends in the
            // catch and returns null.
            if (allKeysMethod == null) {
                allKeysMethod = prefs.getClass().getMethod("allKeys");
            }

            String[] res = null;
            if (allKeysMethod != null) {
                res = (String[]) allKeysMethod.invoke(prefs);
            }

            return res;
        } catch (Exception ex) {
        }
        return null;
    }

    public final void clearAll() {
        String[] keys = readAllKeys();
        if (keys == null || keys.length == 0) {
            return;
        }

        boolean shouldChange = false;
        SharedPreferences.Editor editor = prefs.edit();
        // Entries of other users are left in place; only device keys and the current user's prefix
        // are removed.
        for (String key : keys) {
            if (key.startsWith("device_")) {
                shouldChange = true;
                editor.remove(key);
            }
        }

        if (userId != null && !userId.isEmpty()) {
            String preKey = "user_" + userId + "_";
            for (String key : keys) {
                if (key.startsWith(preKey)) {
                    shouldChange = true;
                    editor.remove(key);
                }
            }
        }

        if (shouldChange) {
            editor.apply();
        }
    }

    public void setUserId(String userId) {
        if (!TextUtils.equals(this.userId, userId)) {
            this.userId = userId;
        }
    }

    public SwitchConfig load(String key) {
        String value;
        SwitchConfig config = null;
        // The user entry is tried first. A missing or unparseable one falls back to the device
        // entry.
        if (!TextUtils.isEmpty(userId)) {
            value = prefs.getString(userKey(key), null);
            config = parse(value);
        }
        if (config == null) {
            value = prefs.getString(deviceKey(key), null);
            config = parse(value);
        }
        return config;
    }

    public Map<String, SwitchConfig> loadAll() {

        // Without an allKeys listing there is nothing to enumerate, so the result is empty.
        String[] keys = readAllKeys();
        if (keys == null) {
            keys = new String[] {};
        }
        if (keys.length == 0) {
            return new HashMap<>();
        }

        Map<String, SwitchConfig> configs = new HashMap<>();
        String key;
        String value;
        SwitchConfig config;
        String[] cells;
        //device config first
        for (String item : keys) {
            if (!item.startsWith("device_")) {
                continue;
            }
            value = prefs.getString(item, null);
            config = parse(value);
            if (config != null) {
                // Keys are recovered by splitting on underscores, so a key containing one is
                // skipped. Example: device_feed gives feed, while device_feed_v2 splits into three
                // parts and is ignored.
                cells = item.split("_");
                if (cells.length != 2) {
                    continue;
                }

                key = cells[1];
                configs.put(key, config);
            }
        }
        //user config second
        if (!TextUtils.isEmpty(userId)) {
            String startsWith = "user_" + userId + "_";
            for (String item : keys) {
                if (!item.startsWith(startsWith)) {
                    continue;
                }
                value = prefs.getString(item, null);
                config = parse(value);
                if (config != null) {
                    cells = item.split("_");
                    if (cells.length != 3) {
                        continue;
                    }
                    key = cells[2];
                    configs.put(key, config);
                }

            }
        }
        return configs;
    }

    public final SwitchConfig parse(String json) {
        if (json == null || json.isEmpty()) {
            return null;
        }
        SwitchConfig config = null;
        // A failed parse, or a null result that makes setConfigPriority throw, returns null.
        try {
            config = SwitchConfigParser.gson.fromJson(json, SwitchConfig.class);
            config.setConfigPriority(priority);
        } catch (Exception e) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                Log.e("SwitchConfig", "SwitchConfigJson fromJson:" + e.getMessage());
            }
            config = null;
        }
        return config;
    }

    /**
     * Callers check userId first; with a null id the format would write the text null into the
     * key.
     */
    public final String userKey(String key) {
        return String.format("user_%s_%s", userId, key);
    }

    public final String deviceKey(String key) {
        return String.format("device_%s", key);
    }

    public ConfigPriority getPriority() {
        return priority;
    }

}
