/*
 * Null-tolerant readers for Gson JsonObject fields. They fall back to null or a caller default
 * instead of throwing on absent, JSON-null or mistyped values.
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

/**
 * JsonObject 一些方便操作的封装
 *
 */

public class JsonUtils {
    public static final JsonParser JSON_PARSER = new JsonParser();

    public static JsonElement optElement(JsonObject object, String name) {
        if (!object.has(name)) {
            return null;
        }

        JsonElement value = object.get(name);
        if (value.isJsonNull()) {
            return null;
        }

        // A primitive is re-parsed as JSON text, so a string field holding the text {"a":1} is
        // returned as a JsonObject whose a is 1.
        if (value instanceof JsonPrimitive) {
            // 对于 String 有可能实际上是 JsonStringfy
            return JSON_PARSER.parse(value.getAsString());
        } else {
            return value;
        }
    }

    public static String optString(JsonObject object, String name, String def) {
        JsonElement value = object.get(name);

        // Any primitive is converted, so a number 5 gives "5"; missing, null, object or array
        // values give def.
        return value != null && value.isJsonPrimitive() ? value.getAsString() : def;
    }

    public static boolean optBoolean(JsonObject object, String name, boolean def) {
        JsonElement value = object.get(name);

        // Only a real boolean counts; the string "true" returns def.
        return value != null && (value.isJsonPrimitive() && ((JsonPrimitive) value).isBoolean())
                ? value.getAsBoolean() : def;
    }

    public static boolean hasValue(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull();
    }

}
