/*
 * Builds a SdkConfigResponse from JSON in two passes. Gson first fills its declared fields. Then
 * every top-level key of the object is copied into mSdkConfigMap, with each value stored as its
 * toString text.
 */
package com.kwai.middleware.azeroth.configs;

import com.google.gson.Gson;

import lib.common.json.JsonDeserializationContext;
import lib.common.json.JsonDeserializer;
import lib.common.json.JsonElement;
import lib.common.json.JsonParams;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class SdkConfigResponseDeserializer implements JsonDeserializer<SdkConfigResponse> {

  public static final Gson GSON = new Gson();

  @Override
  public SdkConfigResponse deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
    // The element must be a JsonParams; any other JsonElement subtype fails this cast.
    JsonParams jsonParams = (JsonParams) json;
    SdkConfigResponse configResponse = GSON.fromJson(json, SdkConfigResponse.class);
    // Replaces any map Gson may have set, so only the loop below fills it.
    configResponse.mSdkConfigMap = new HashMap<>();
    if (jsonParams != null) {
      for (Map.Entry<String, JsonElement> entry : jsonParams.entrySet()) {
        // 迭代所有 key-value 并将其存入到 mSdkConfigMap 中
        try {
          configResponse.mSdkConfigMap.put(entry.getKey(), entry.getValue().toString());
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
    return configResponse;
  }
}
