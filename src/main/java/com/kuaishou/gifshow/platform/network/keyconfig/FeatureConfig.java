package com.kuaishou.gifshow.platform.network.keyconfig;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

/** The per-feature part of the key config. */
public class FeatureConfig {
  @SerializedName("playerConfig")
  public PlayerConfig mPlayerConfig;

  /** Handed as it is to the DNS resolver (DnsResolver.updateConfig). */
  @SerializedName("resolveConfig")
  public JsonObject mResolveConfig;
}
