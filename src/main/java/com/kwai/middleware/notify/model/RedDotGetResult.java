/*
 * Gson-mapped red dot response: a host name, a list of RedDotView items and an int
 * requestInterval.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class RedDotGetResult implements Serializable {

  @SerializedName(value = "hostName")
  public String mHostName = "";

  @SerializedName(value = "redDots")
  public List<RedDotView> mRedDots = new ArrayList<>();

  /**
   * Reads 0 when the key is missing.
   */
  @SerializedName(value = "requestInterval")
  public int mRequestInterval;
}
