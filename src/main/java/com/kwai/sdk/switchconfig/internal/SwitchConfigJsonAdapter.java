/*
 * Converts a SwitchConfig to and from its json object by hand. serialize writes only the value and
 * the two types, so the config priority never enters the json, and a read-back switch has a null
 * priority until setConfigPriority is called.
 */
package com.kwai.sdk.switchconfig.internal;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.kwai.sdk.switchconfig.SwitchConfig;

import java.lang.reflect.Type;

/**
 * A switch as json: {"value": ..., "worldType": n, "policyType": n}; a missing type reads as 0.
 */
public class SwitchConfigJsonAdapter implements JsonDeserializer<SwitchConfig>, JsonSerializer<SwitchConfig> {

    @Override
    public SwitchConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
            throws JsonParseException {
        // getAsJsonObject throws IllegalStateException when the switch json is not an object, for
        // example an array or a bare number.
        JsonObject object = json.getAsJsonObject();
        return new SwitchConfig(object.get("value"), optInt(object, "worldType"), optInt(object, "policyType"));
    }

    @Override
    public JsonElement serialize(SwitchConfig src, Type typeOfSrc, JsonSerializationContext context) {
        JsonObject object = new JsonObject();
        // A null value is stored by JsonObject.add as JsonNull, so it is written as "value": null.
        object.add("value", src.getValue());
        object.addProperty("worldType", src.getWorldType());
        object.addProperty("policyType", src.getPolicyType());
        return object;
    }

    private static int optInt(JsonObject object, String key) {
        JsonElement element = object.get(key);
        // A json null counts as missing and gives 0; a non-numeric string such as "abc" makes
        // getAsInt throw NumberFormatException.
        return element == null || element.isJsonNull() ? 0 : element.getAsInt();
    }
}
