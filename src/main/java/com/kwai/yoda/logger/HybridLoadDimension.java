/*
 * Radar dimension for one hybrid package load, keyed by Yoda version, package id and version, and
 * result; errorMessage starts empty, so Gson writes "" instead of omitting it.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class HybridLoadDimension implements Serializable, RadarData.Dimension {
  public static final long serialVersionUID = -3765688940160183110L;
  @SerializedName("yoda_version")
  public String yodaVersion;
  @SerializedName("result_type")
  public ResultType resultType;
  @SerializedName("hy_id")
  public String hyId;
  @SerializedName("hy_version")
  public String hyVersion;
  @SerializedName("error_msg")
  public String errorMessage = "";
}
