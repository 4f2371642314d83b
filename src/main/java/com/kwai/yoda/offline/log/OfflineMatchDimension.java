package com.kwai.yoda.offline.log;

import com.google.gson.annotations.SerializedName;

/**
 * 静动分离 离线包匹配维度字段
 */
public class OfflineMatchDimension {
  /**
   * hyId
   */
  @SerializedName(value = "hy_id")
  public String mHyId = "";

  /**
   * 包版本
   */
  @SerializedName(value = "hy_version")
  public String mHyVersion = "";

  /**
   * load_type
   */
  @SerializedName(value = "hy_load_type")
  public String mHyLoadType = "";

  /**
   * hy_config是否命中（true是）
   */
  @SerializedName(value = "has_hy_config")
  public boolean mHasHyConfig;

  /**
   * 是否有离线包
   */
  @SerializedName(value = "has_hy_package")
  public boolean mHasHyPackage;

  /**
   * 离线包匹配R文件的个数
   */
  @SerializedName(value = "hy_count")
  public int mHyCount;
}
