/*
 * Turns a JSON object into a Map of plain Java values. register installs the deserializer in
 * GsonHolder for the UserMapTypeToken type, deserialize checks the top element, and readObject and
 * read recurse through it, with read picking Boolean, Long or Double, String, map or list for each
 * value.
 */
package com.kwai.framework.util.gson;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.gson.config.GsonHolder;
import app.gson.config.UserMapTypeToken;

/**
 * Reads a Map&lt;String, Object&gt; (UserMapTypeToken) keeping the JSON's own value types: whole
 * numbers (no decimal point) come back as Long rather than Gson's default Double, objects as maps and
 * arrays as lists, in the order the JSON gives them.
 */
public class MapDeserializer implements JsonDeserializer<Map<String, Object>> {

  public static void register() {
    GsonHolder.registerTypeAdapter(new UserMapTypeToken().getType(), new MapDeserializer());
  }

  @Override
  public Map<String, Object> deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    // A JSON null or absent element yields a null map rather than an empty one.
    if (json == null || json.isJsonNull()) {
      return null;
    }
    // Top-level arrays and primitives are refused; nested ones are handled by read.
    if (!json.isJsonObject()) {
      throw new JsonParseException("not a JSON object: " + json);
    }
    return readObject(json.getAsJsonObject());
  }

  private static Map<String, Object> readObject(JsonObject object) {
    // LinkedHashMap keeps the keys in the order the JSON object lists them.
    Map<String, Object> map = new LinkedHashMap<>();
    for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
      map.put(entry.getKey(), read(entry.getValue()));
    }
    return map;
  }

  private static Object read(JsonElement element) {
    if (element == null || element.isJsonNull()) {
      return null;
    }
    if (element.isJsonObject()) {
      return readObject(element.getAsJsonObject());
    }
    if (element.isJsonArray()) {
      JsonArray array = element.getAsJsonArray();
      List<Object> list = new ArrayList<>(array.size());
      for (JsonElement item : array) {
        list.add(read(item));
      }
      return list;
    }
    JsonPrimitive primitive = element.getAsJsonPrimitive();
    if (primitive.isBoolean()) {
      return primitive.getAsBoolean();
    }
    if (primitive.isNumber()) {
      BigDecimal number = primitive.getAsBigDecimal();
      // Scale decides the type: 12 has scale 0 and 1e3 has scale -3, so both become Long (12 and
      // 1000), while 1.0 has scale 1 and stays a Double.
      if (number.scale() <= 0) {
        try {
          return number.longValueExact();
        } catch (ArithmeticException tooLarge) {
          return number.doubleValue();
        }
      }
      return number.doubleValue();
    }
    // Only strings remain here; a quoted number like "12" stays a String.
    return primitive.getAsString();
  }
}
