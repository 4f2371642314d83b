/*
 * Builds the Gson instance that converts JSON into SwitchConfig through a registered adapter,
 * shared with SwitchConfigPrefs. parseAll turns each top-level member of a response into a config
 * under the same key and parses every member independently. A member that fails is skipped, so one
 * bad entry does not discard the rest.
 */
package switchconfig.impl;

import android.util.Log;

import com.google.gson.Gson;
import com.kwai.sdk.switchconfig.SwitchConfig;
import com.kwai.sdk.switchconfig.internal.SwitchConfigJsonAdapter;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import switchconfig.SwitchConfigFlags;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SwitchConfigParser {
    public static final Gson gson;

    static {
        GsonBuilder builder = new GsonBuilder();
        // Affects only how maps with non-string keys are serialized; parsing in this file does not
        // depend on it.
        builder.enableComplexMapKeySerialization();
        builder.registerTypeAdapter((Type) SwitchConfig.class, (Object) new SwitchConfigJsonAdapter());
        gson = builder.create();
    }

    public static Map<String, SwitchConfig> parseAll(JsonObject config) {
        Iterator<String> iter;
        String key;
        Map<String, SwitchConfig> configMap = new HashMap();
        try {
            // A null config makes keySet throw. The outer catch absorbs it, so the result is an
            // empty map rather than null.
            iter = config.keySet().iterator();
            while (iter.hasNext()) {
                key = iter.next();
                JsonElement json = config.get(key);
                // Example: for members a and b where b's value cannot be parsed, the map holds
                // only a.
                try {
                    SwitchConfig value = gson.fromJson(json, SwitchConfig.class);
                    configMap.put(key, value);
                } catch (Exception e) {
                    if (SwitchConfigFlags.isDebugEnabled()) {
                        Log.e("SwitchConfig", "SwitchConfigParser:" + e.getMessage());
                    }
                }
            }
        } catch (Exception e2) {
            if (SwitchConfigFlags.isDebugEnabled()) {
                Log.e("SwitchConfig", "SwitchConfigParser:" + e2.getMessage());
            }
        }
        return configMap;
    }
}
