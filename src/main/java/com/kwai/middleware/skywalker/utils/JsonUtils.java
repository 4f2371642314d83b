package com.kwai.middleware.skywalker.utils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * Reads optional members of a JSON object: a member that is missing, null or of another kind
 * gives the default.
 */
public final class JsonUtils {

    public static final JsonParser JSON_PARSER = new JsonParser();

    private JsonUtils() {
    }

    /** The member, or null when the object is null or has no such member. */
    public static JsonElement optElement(JsonObject object, String name) {
        if (object == null || name == null || !object.has(name)) {
            return null;
        }
        return object.get(name);
    }

    public static String optString(JsonObject object, String name, String def) {
        JsonElement element = optElement(object, name);
        if (element != null && element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return def;
    }

    /** Like optString, but an object or array member is given as its JSON text. */
    public static String optStringEvenIfNotPrimitive(JsonObject object, String name, String def) {
        JsonElement element = optElement(object, name);
        if (element == null || element.isJsonNull()) {
            return def;
        }
        if (element.isJsonPrimitive()) {
            return element.getAsString();
        }
        return element.toString();
    }

    public static boolean optBoolean(JsonObject object, String name, boolean def) {
        JsonElement element = optElement(object, name);
        if (element != null && element.isJsonPrimitive()) {
            if (element.getAsJsonPrimitive().isBoolean()) {
                return element.getAsBoolean();
            }
            return Boolean.parseBoolean(element.getAsString());
        }
        return def;
    }

    public static long optLong(JsonObject object, String name, long def) {
        JsonElement element = optElement(object, name);
        if (element != null && element.isJsonPrimitive()) {
            try {
                return element.getAsLong();
            } catch (NumberFormatException e) {
                return def;
            }
        }
        return def;
    }
}
