package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** Launch options a url ("__launch_options__") or the app config gives a page. */
public class LaunchOptionParams implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("title")
  public String mTitle;

  @SerializedName("topBarPosition")
  public String mTopBarPosition;

  @SerializedName("slideBackBehavior")
  public String mSlideBackBehavior;
}
