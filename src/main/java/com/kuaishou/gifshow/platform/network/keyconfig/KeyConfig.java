package com.kuaishou.gifshow.platform.network.keyconfig;

import com.google.gson.annotations.SerializedName;

/**
 * The key config the server hands out at start: a version (a newer one replaces an older), the base
 * config (server time, high-priority switches) and the feature config (player, DNS resolve).
 */
public class KeyConfig {
  @SerializedName("version")
  public int mVersion;

  @SerializedName("baseConfig")
  public BaseConfig mBaseConfig;

  @SerializedName("featureConfig")
  public FeatureConfig mFeatureConfig;
}
