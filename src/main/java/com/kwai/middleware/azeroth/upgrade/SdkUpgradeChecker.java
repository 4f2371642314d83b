package com.kwai.middleware.azeroth.upgrade;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The versions the middlewares register at start (name to version).
 */
public class SdkUpgradeChecker {

  private final Map<String, String> mVersions = new ConcurrentHashMap<>();

  public void register(String sdkName, String version) {
    mVersions.put(sdkName, version);
  }

  public Map<String, String> getVersions() {
    return Collections.unmodifiableMap(mVersions);
  }
}
