package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** A behaviour a page sets, e.g. its slide-back behaviour (none, default). */
public class BehaviorParams {
  @SerializedName("type")
  public String mBehaviorType;
}
