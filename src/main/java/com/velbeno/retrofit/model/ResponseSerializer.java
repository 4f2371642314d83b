/*
 * Gson serializer that writes a Response in the shape ResponseDeserializer reads. The body's own
 * JSON object becomes the result, and the envelope keys are added to it. A null body, or a body
 * that serializes to an array or a primitive, is dropped, and only the envelope keys are written.
 */
package com.velbeno.retrofit.model;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

/**
 * Writes a Response back in the shape ResponseDeserializer reads: the body's fields with the
 * envelope keys beside them.
 */
public class ResponseSerializer implements JsonSerializer<Response<?>> {

  @Override
  public JsonElement serialize(Response<?> src, Type typeOfSrc, JsonSerializationContext context) {
    JsonElement body = src.body() == null ? null : context.serialize(src.body());
    JsonObject object = body != null && body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
    // addProperty replaces a body field that has the same name. The result key and both long keys
    // are always written, even when 0.
    object.addProperty("result", src.errorCode());
    if (src.errorMessage() != null) {
      object.addProperty("error_msg", src.errorMessage());
    }
    if (src.errorUrl() != null) {
      object.addProperty("error_url", src.errorUrl());
    }
    object.addProperty("policyExpireMs", src.policyExpireMs());
    object.addProperty("nextRequestSleepMs", src.nextRequestSleepMs());
    return object;
  }
}
