package com.kuaishou.gifshow.platform.network.keyconfig;

import com.google.gson.annotations.SerializedName;

import java.util.Map;

/** The base part of the key config: the server's time and the high-priority settings. */
public class BaseConfig {
  @SerializedName("serverTimestamp")
  public long serverTimestamp;

  @SerializedName("disableSpeedTesting")
  public boolean mDisableSpeedTesting;

  /** Per feature (an {@link ApiFeature} name), a number such as a start delay in ms. */
  @SerializedName("highPriorityConfig")
  public Map<String, Long> mHighPriorityConfig;
}
