/*
 * Keeps switch configurations in one SharedPreferences store per ConfigPriority, with LOW always
 * among them, ordered highest priority value first. Single-key lookups stop at the first store
 * holding the key. getAllConfigs merges the stores lowest first. Either way, a higher priority
 * wins. The LOW store also holds the user id.
 */
package switchconfig.impl;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import com.kwai.sdk.switchconfig.ConfigPriority;
import com.kwai.sdk.switchconfig.SwitchConfig;

import switchconfig.SharedPreferencesProvider;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchConfigManager {
    /**
     * Sorted by descending getValue(), and findConfig and getAllConfigs depend on that order.
     * Duplicate priorities passed to the constructor yield separate entries that open the same
     * preferences name.
     */
    public ArrayList<SwitchConfigPrefs> stores = new ArrayList<>();
    /**
     * Always the LOW store, because the constructor adds LOW when it is missing, so this is
     * non-null once construction finishes.
     */
    public SharedPreferences defaultPrefs;

    @SuppressLint({"SharedPreferencesObtain"})
    public SharedPreferencesProvider prefsProvider = Context::getSharedPreferences;

    public SwitchConfigManager(Context context, SharedPreferencesProvider provider, ConfigPriority... priorities) {
        if (priorities == null || priorities.length == 0) {
            // A null or empty varargs array falls back to LOW alone, which gives a single store.
            priorities = new ConfigPriority[]{ConfigPriority.LOW };
        }
        if (provider != null) {
            prefsProvider = provider;
        }

        // Copied into a resizable list so LOW can always be appended
        List<ConfigPriority> enablePriorities = new ArrayList<>(Arrays.asList(priorities));
        if (!enablePriorities.contains(ConfigPriority.LOW)) {
            enablePriorities.add(ConfigPriority.LOW);
        }
        // Highest priority first
        Collections.sort(enablePriorities, (p1, p2) -> p2.getValue() - p1.getValue());

        for (ConfigPriority priority : enablePriorities) {
            SharedPreferences prefs = null;
            if (priority == ConfigPriority.LOW) {
                // LOW uses "<package>_switches". Any other priority appends "_" and its value, so
                // a priority whose getValue() is 3 gives "<package>_switches_3".
                prefs = prefsProvider.obtain(context, String.format("%s_switches", context.getPackageName()), Context.MODE_PRIVATE);
                defaultPrefs = prefs;
            } else {
                prefs = prefsProvider.obtain(context, String.format("%s_switches", context.getPackageName()) + "_" + priority.getValue(), Context.MODE_PRIVATE);
            }
            stores.add(new SwitchConfigPrefs(prefs, priority));
        }
    }

    public String getUserId() {
        return defaultPrefs.getString("key_user_id", "");
    }

    public void setUserId(String id) {
        // Null and empty ids both store an empty string. getUserId returns that same empty string
        // when no id was ever set.
        if (id != null && !id.isEmpty()) {
            defaultPrefs.edit().putString("key_user_id", id).apply();
        } else {
            defaultPrefs.edit().putString("key_user_id", "").apply();
        }
    }

    /**
     * Returns the first non-null hit in descending priority order, or null when no store holds the
     * key.
     */
    public SwitchConfig findConfig(String key) {
        for (SwitchConfigPrefs sp : stores) {
            SwitchConfig config = sp.load(key);
            if (config != null) {
                return config;
            }
        }
        return null;
    }

    public void removeConfig(String key) {
        for (SwitchConfigPrefs prefs : stores) {
            prefs.setUserId(key);
        }
    }

    public Map<String, SwitchConfig> getAllConfigs() {
        Map<String, SwitchConfig> configMap = new HashMap();
        // Lowest priority first so higher priorities overwrite
        for (int i = stores.size() - 1; i >= 0; i--) {
            Map<String, SwitchConfig> map = stores.get(i).loadAll();
            if (map != null) {
                configMap.putAll(map);
            }
        }
        return configMap;
    }

    public Map<String, SwitchConfig> getConfigs(ConfigPriority p) {
        for (SwitchConfigPrefs sp : stores) {
            if (sp.getPriority() == p) {
                return sp.loadAll();
            }
        }
        return null;
    }

    /**
     * Writes to every store whose priority matches exactly. A priority not given to the
     * constructor matches none, and the configs are not saved.
     */
    public void putConfigs(Map<String, SwitchConfig> configs, ConfigPriority p) {
        for (SwitchConfigPrefs sp : stores) {
            if (sp.getPriority() == p) {
                sp.save(configs);
            }
        }
    }
}
