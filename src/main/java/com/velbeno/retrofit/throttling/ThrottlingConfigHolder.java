package com.velbeno.retrofit.throttling;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The throttling policies the server asked for, keyed by request path. */
public class ThrottlingConfigHolder {
  private static final ThrottlingConfigHolder DEFAULT = new ThrottlingConfigHolder();

  private final Map<String, ThrottlingConfig> mConfigs = new ConcurrentHashMap<>();

  public static ThrottlingConfigHolder getDefault() {
    return DEFAULT;
  }

  public void put(String path, ThrottlingConfig config) {
    mConfigs.put(path, config);
  }

  /** The policy of the path, taken out of the holder; null when there is none. */
  public ThrottlingConfig remove(String path) {
    return mConfigs.remove(path);
  }
}
