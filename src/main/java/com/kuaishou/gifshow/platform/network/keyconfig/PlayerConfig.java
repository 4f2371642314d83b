package com.kuaishou.gifshow.platform.network.keyconfig;

import com.google.gson.annotations.SerializedName;

/** The player limits of the key config; 0 means not set. */
public class PlayerConfig {
  @SerializedName("detailMaxResolution")
  public int mDetailMaxResolution;

  @SerializedName("detailMaxSpeedbps")
  public int mDetailMaxSpeedbps;

  @SerializedName("maxBufferDurMs")
  public int mMaxBufferDurMs;
}
