/*
 * Gson-mapped text segment with action, styleKey and text strings, all empty by default.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A plain model, unrelated to the Android widget of the same simple name.
 */
public class TextView implements Serializable {

  @SerializedName(value = "action")
  public String mAction = "";

  @SerializedName(value = "styleKey")
  public String mStyleKey = "";

  @SerializedName(value = "text")
  public String mText = "";
}
