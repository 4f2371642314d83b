/*
 * Turns objects into JSON text and back through a single shared Gson instance, and logs each parse
 * failure under this class's simple name before returning null.
 */
package com.kwai.yoda.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import java.lang.reflect.Type;

/** One Gson for the web container; parse failures give null instead of throwing. */
public final class GsonUtil {
  private static final Gson GSON = new Gson();

  private GsonUtil() {
  }

  public static String toJson(Object obj) {
    return GSON.toJson(obj);
  }

  public static String toJson(Object obj, Type type) {
    return GSON.toJson(obj, type);
  }

  public static <T> T fromJson(String json, Class<T> cls) {
    try {
      // Only JsonParseException and its subclasses, such as malformed text, are caught; any other
      // runtime error still reaches the caller.
      return GSON.fromJson(json, cls);
    } catch (JsonParseException e) {
      YodaLogUtil.e(GsonUtil.class.getSimpleName(), e);
      return null;
    }
  }

  /**
   * Takes a full Type, such as one from TypeToken, so generic targets like List<Foo> keep their
   * element type.
   */
  public static <T> T fromJson(String json, Type type) {
    try {
      return GSON.fromJson(json, type);
    } catch (JsonParseException e) {
      YodaLogUtil.e(GsonUtil.class.getSimpleName(), e);
      return null;
    }
  }

  public static <T> String listToJson(java.util.List<T> list, Class<T> cls) {
    // Builds the parameterized List<cls> type at run time, which the erased list alone cannot
    // carry.
    return GSON.toJson(list, com.google.gson.reflect.TypeToken.getParameterized(java.util.List.class, cls).getType());
  }
}
