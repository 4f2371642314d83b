/*
 * Builds one shared Gson with the Response deserializer and serializer registered. It encodes the
 * context maps and backs the Retrofit service's body conversion.
 */
package com.kwai.middleware.impretrofit;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.velbeno.retrofit.model.Response;
import com.velbeno.retrofit.model.ResponseDeserializer;
import com.velbeno.retrofit.model.ResponseSerializer;

public class Gsons {
  public static final Gson COMMENT_GSON;

  static {
    final GsonBuilder builder = new GsonBuilder();
    builder.registerTypeAdapter(Response.class, new ResponseDeserializer());
    builder.registerTypeAdapter(Response.class, new ResponseSerializer());
    COMMENT_GSON = builder.create();
  }
}
