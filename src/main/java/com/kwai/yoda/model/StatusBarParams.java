package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

/** How a page wants the status bar: background colour, text colour type (light, dark, default) and position (fixed, default, none). */
public class StatusBarParams {
  @SerializedName("backgroundColor")
  public String mBackgroundColor;

  @SerializedName("statusBarColorType")
  public String mStatusBarColorType;

  @SerializedName("position")
  public String mPosition;
}
