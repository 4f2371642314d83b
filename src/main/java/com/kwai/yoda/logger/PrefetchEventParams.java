/*
 * Log record of a prefetch with URL, integer version and state, package id and content; mUrl and
 * mContent default to empty, while mHyId stays null until set.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PrefetchEventParams implements Serializable {
  public static final long serialVersionUID = -4110747040446528603L;
  @SerializedName("url")
  public String mUrl = "";
  @SerializedName("version")
  public int mVersion;
  @SerializedName("state")
  public int mState;
  @SerializedName("hyId")
  public String mHyId;
  @SerializedName("content")
  public String mContent = "";
}
