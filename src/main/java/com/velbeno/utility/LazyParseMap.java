/*
 * Stores raw JSON strings by key and turns each one into an object with Gson only when it is first
 * read, then keeps the result. addAll wraps the strings without parsing them, and get finds the
 * wrapper and lets it parse and cache.
 */
package com.velbeno.utility;

import com.google.gson.Gson;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

public class LazyParseMap<K> {

  public final Gson mGson;

  public final Map<K, GsonValue> mRawMap = new HashMap<>();

  public LazyParseMap(Gson gson) {
    this(gson, new HashMap<K, String>());
  }

  public LazyParseMap(Gson gson, Map<K, String> rawMap) {
    mGson = gson;
    addAll(rawMap);
  }

  public void addAll(Map<K, String> rawMap) {
    for (Map.Entry<K, String> entry : rawMap.entrySet()) {
      // A repeated key replaces the earlier wrapper and drops any value already parsed for it.
      mRawMap.put(entry.getKey(), new GsonValue(entry.getValue()));
    }
  }

  public void clear() {
    mRawMap.clear();
  }

  /**
   * Returns null for an unknown key; the cached value comes from the Type of the first call and is
   * not parsed again for other Types.
   */
  public <T> T get(K key, Type t) {
    GsonValue value = mRawMap.get(key);
    if (value != null) {
      return value.get(mGson, t);
    } else {
      return null;
    }
  }

  private static class GsonValue {
    public final String mJson;
    public Object mValue;

    public GsonValue(String json) {
      mJson = json;
    }

    // Parses the JSON on first access and caches the result
    @SuppressWarnings("unchecked")
    public <T> T get(Gson gson, Type t) {
      // A result of null is not cached, so JSON that parses to null is parsed again on every call.
      if (mValue == null) {
        mValue = gson.fromJson(mJson, t);
      }
      return (T)mValue;
    }
  }
}
