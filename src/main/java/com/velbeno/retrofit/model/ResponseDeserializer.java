/*
 * Gson deserializer for Response that reads one JSON object twice: once whole as the body type
 * (Response's type argument) and once for the top-level envelope keys. A missing or JSON-null key
 * falls back to 0 for "result" and the long keys, and to null for the strings.
 */
package com.velbeno.retrofit.model;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * Reads a Response: the envelope keys from the top-level object, the body as the type argument
 * from the same object.
 */
public class ResponseDeserializer implements JsonDeserializer<Response<?>> {

  @Override
  public Response<?> deserialize(JsonElement json, Type typeOfT,
      JsonDeserializationContext context) throws JsonParseException {
    JsonObject object = json.getAsJsonObject();
    Object body = null;
    if (typeOfT instanceof ParameterizedType) {
      // When typeOfT is a raw Response with no type argument, this is skipped and the body stays
      // null.
      body = context.deserialize(json, ((ParameterizedType) typeOfT).getActualTypeArguments()[0]);
    }
    Response<?> response = new Response<>(body,
        getInt(object, "result", 0),
        getString(object, "error_msg"),
        getString(object, "error_url"),
        getLong(object, "policyExpireMs"),
        getLong(object, "nextRequestSleepMs"));
    // These two fields are not constructor arguments, so they are set on the built object.
    response.mNotRetryTimeMs = getLong(object, "notRetryTimeMs");
    response.mRegion = getString(object, "region");
    return response;
  }

  private static int getInt(JsonObject object, String key, int fallback) {
    JsonElement element = object.get(key);
    // A value that is present but not numeric makes getAsInt throw, which aborts the whole read.
    return element == null || element.isJsonNull() ? fallback : element.getAsInt();
  }

  private static long getLong(JsonObject object, String key) {
    JsonElement element = object.get(key);
    return element == null || element.isJsonNull() ? 0L : element.getAsLong();
  }

  private static String getString(JsonObject object, String key) {
    JsonElement element = object.get(key);
    return element == null || element.isJsonNull() ? null : element.getAsString();
  }
}
