/*
 * Gson-mapped text style: bold and newLine flags, an int textOverflow and a color string.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyStyleConfig implements Serializable {

  @SerializedName(value = "bold")
  public boolean mBold;

  @SerializedName(value = "newLine")
  public boolean mNewLine;

  /**
   * Reads 0 when the key is missing, just as both booleans read false.
   */
  @SerializedName(value = "textOverflow")
  public int mTextOverflow;

  @SerializedName(value = "color")
  public String mColor = "";
}
