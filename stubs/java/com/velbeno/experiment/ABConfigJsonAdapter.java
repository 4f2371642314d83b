// Stands in for the A/B test SDK's Gson adapter of ABConfig (com.velbeno.experiment): an entry is written and read as {"key": ..., "value": <the JSON value>}.
package com.velbeno.experiment;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class ABConfigJsonAdapter implements JsonSerializer<ABConfig>, JsonDeserializer<ABConfig> {

  @Override
  public JsonElement serialize(ABConfig src, Type typeOfSrc, JsonSerializationContext context) {
    JsonObject object = new JsonObject();
    object.addProperty("key", src.getKey());
    object.add("value", src.getValue());
    return object;
  }

  @Override
  public ABConfig deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context)
      throws JsonParseException {
    if (!json.isJsonObject()) {
      throw new JsonParseException("ABConfig is not an object: " + json);
    }
    JsonObject object = json.getAsJsonObject();
    JsonElement key = object.get("key");
    return new ABConfig(key == null || key.isJsonNull() ? null : key.getAsString(), object.get("value"));
  }
}
