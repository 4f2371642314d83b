/*
 * Gson-mapped result carrying a string-keyed map of NotifyStyleConfig and a host name.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

public class NotifyConfigGetResult implements Serializable {

  /**
   * Has no initializer, so it stays null when the JSON lacks styleMap.
   */
  @SerializedName(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;

  @SerializedName(value = "hostName")
  public String mHostName = "";
}
