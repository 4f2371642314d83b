// Stands in for the A/B test SDK's entry (com.velbeno.experiment.ABTest): the SDK fetches experiment values from its AB server, which can't be had here, so it holds no config and every key answers the caller's default.
package com.velbeno.experiment;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ABTest {
  private static final ABTest INSTANCE = new ABTest();

  /** The configs the AB server gave, by key: none, as no server answers here. */
  private final Map<String, ABConfig> mConfigs = Collections.synchronizedMap(new HashMap<>());
  private final Gson mGson = new Gson();

  public static ABTest getInstance() {
    return INSTANCE;
  }

  /** The key's config, or null when the server gave none. */
  public ABConfig getABConfig(String key) {
    return mConfigs.get(key);
  }

  /** The key's value read as type, or defaultValue when there is none. */
  @SuppressWarnings("unchecked")
  public <T> T getValue(String key, Type type, T defaultValue) {
    ABConfig config = mConfigs.get(key);
    JsonElement value = config == null ? null : config.getValue();
    if (value == null || value.isJsonNull()) {
      return defaultValue;
    }
    T parsed = (T) mGson.fromJson(value, type);
    return parsed == null ? defaultValue : parsed;
  }

  public boolean getBooleanValue(String key, boolean defaultValue) {
    return getValue(key, Boolean.class, defaultValue);
  }

  public int getIntValue(String key, int defaultValue) {
    return getValue(key, Integer.class, defaultValue);
  }

  /** Every key's value (JSON), as the app reports them. */
  public Map<String, JsonElement> getAllValues() {
    Map<String, JsonElement> values = new HashMap<>();
    synchronized (mConfigs) {
      for (Map.Entry<String, ABConfig> entry : mConfigs.entrySet()) {
        values.put(entry.getKey(), entry.getValue().getValue());
      }
    }
    return values;
  }
}
