package com.velbeno.retrofit.utils;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;

/**
 * Named values carried on a request (in one map tag), e.g. its params before the common ones were
 * merged in.
 */
public class RequestTagUtils {

  @SuppressWarnings("unchecked")
  public static Request setTag(Request request, String key, Object value) {
    Map<String, Object> old = request.tag(Map.class);
    Map<String, Object> tags = old == null ? new HashMap<>() : new HashMap<>(old);
    tags.put(key, value);
    return request.newBuilder().tag(Map.class, tags).build();
  }
}
