/*
 * Radar upload envelope holding a project id, the current and referring page URL packages, and a
 * list of RadarData entries, all serialized by Gson under their annotated keys.
 */
package com.kwai.yoda.logger;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class RadarEvent implements Serializable {

  public static final long serialVersionUID = 7108433029882182560L;
  @SerializedName("project_id")
  public String projectId;
  @SerializedName("url_package")
  public UrlPackage urlPackage;
  @SerializedName("refer_url_package")
  public UrlPackage referUrlPackage;
  @SerializedName("data")
  public List<RadarData> dataList;

  /**
   * Marked transient, so neither Gson nor Java serialization writes it; it exists only in memory.
   */
  public transient long saveTime;

  /**
   * Never returns null: a missing list becomes an immutable empty list, so callers may iterate
   * over it but not add to it.
   */
  @NonNull
  public List<RadarData> getDataList() {
    if (dataList != null) {
      return dataList;
    }
    return Collections.emptyList();
  }

  /**
   * 链接包object
   *
   */
  public static class UrlPackage implements Serializable {
    public static final long serialVersionUID = -3359981289189524251L;
    @SerializedName("page_type")
    public int pageType;
    @SerializedName("identity")
    public String identity;
    @SerializedName("page")
    public String page;
    @SerializedName("params")
    public String params;
  }
}
