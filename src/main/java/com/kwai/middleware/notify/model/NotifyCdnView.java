/*
 * Gson-mapped serializable pair of cdn and url strings, each left empty rather than null when its
 * key is missing.
 */
package com.kwai.middleware.notify.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotifyCdnView implements Serializable {

  @SerializedName(value = "cdn")
  public String mCdn = "";

  @SerializedName(value = "url")
  public String mUrl = "";
}
