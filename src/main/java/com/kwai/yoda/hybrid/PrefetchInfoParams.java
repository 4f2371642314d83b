/*
 * A per-hybrid record of used prefetch event names and the package version they belong to, saved
 * under KEY_PREFETCH_CONFIG.
 */
package com.kwai.yoda.hybrid;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PrefetchInfoParams implements Serializable {

  public static final long serialVersionUID = -1840266061199962568L;
  @SerializedName("events")
  public List<String> mEvents;

  @SerializedName("version")
  public int mVersion;

}
