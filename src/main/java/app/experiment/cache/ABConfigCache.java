/*
 * Resolves experiment values from two static maps: raw JSON strings by key, and values already
 * parsed from them. getValue returns the caller's default for an empty key, a null type, a null
 * result or any exception, which it posts to Bugly. Otherwise it returns what resolveValue
 * produces.
 */
package app.experiment.cache;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.velbeno.bugly.Bugly;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class ABConfigCache {
    public static final ConcurrentHashMap<String, Object> parsedCache = new ConcurrentHashMap<>();
    public static final Map<String, String> rawConfigs = new HashMap<>();

    static {
        initialize();
    }

    public static <T> T getValue(String str, Type type, T t) {
        if (TextUtils.isEmpty(str) || type == null) {
            return t;
        }
        try {
            Object resolveValue = resolveValue(str, type, rawConfigs.get(str), parsedCache.get(str));
            if (resolveValue == null) {
                return t;
            }
            return (T) resolveValue;
        } catch (Exception e) {
            Bugly.postCatchedException(e);
            return t;
        }
    }

    // Returns the cached value if it fits the type, otherwise parses the raw JSON and caches the result
    public static <T> T resolveValue(String str, Type type, String json, Object obj) {
        Object parsed;
        if (TextUtils.isEmpty(json) && obj == null) {
            return null;
        }
        // Example: a cached Integer requested as Integer.class is returned directly. Requested as
        // a parameterized Type, only exact class equality applies, so the JSON is parsed again.
        if (obj != null && (type.equals(obj.getClass()) || ((type instanceof Class) && ((Class) type).isAssignableFrom(obj.getClass())))) {
            return (T) obj;
        }
        if (json != null) {
            JsonElement element = new JsonParser().parse(json);
            parsed = new Gson().fromJson(element, type);
            // The new value replaces the cached entry, so alternating requests for two types
            // reparse each time.
            parsedCache.put(str, parsed);
        } else {
            parsed = null;
        }
        return (T) parsed;
    }

    public static void initialize() {
    }
}
