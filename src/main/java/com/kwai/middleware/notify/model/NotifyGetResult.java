/*
 * Gson-mapped page of NotifyView entries, with a string-keyed NotifyStyleConfig map, a host name
 * and the pcursor string.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class NotifyGetResult implements Serializable {

  /**
   * Null when absent, unlike the list and strings, which start non-null.
   */
  @SerializedName(value = "styleMap")
  public Map<String, NotifyStyleConfig> mStyleMap;

  @SerializedName(value = "hostName")
  public String mHostName = "";

  @SerializedName(value = "notifies")
  public List<NotifyView> mNotifies = new ArrayList<>();

  @SerializedName(value = "pcursor")
  public String mPcursor = "";
}
