package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** A page's pull-down behaviour: enable or not, and the pull distance in dp that triggers it. */
public class PullDownTypeParams {
  @SerializedName("behavior")
  public String mBehavior;

  @SerializedName("threshold")
  public int mThreshold;
}
