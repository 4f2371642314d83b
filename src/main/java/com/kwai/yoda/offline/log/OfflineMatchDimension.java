package com.kwai.yoda.offline.log;

import g.o.e.a.c_2;

/**
 * 静动分离 离线包匹配维度字段
 */
public class OfflineMatchDimension {
  /**
   * hyId
   */
  @c_2(value = "hy_id")
  public String mHyId = "";

  /**
   * 包版本
   */
  @c_2(value = "hy_version")
  public String mHyVersion = "";

  /**
   * load_type
   */
  @c_2(value = "hy_load_type")
  public String mHyLoadType = "";

  /**
   * hy_config是否命中（true是）
   */
  @c_2(value = "has_hy_config")
  public boolean mHasHyConfig;

  /**
   * 是否有离线包
   */
  @c_2(value = "has_hy_package")
  public boolean mHasHyPackage;

  /**
   * 离线包匹配R文件的个数
   */
  @c_2(value = "hy_count")
  public int mHyCount;
}
