/*
 * Gson-mapped image startup config. The download statistics ratio defaults to 0.01, which samples
 * 1%.
 */
package com.velbeno.gifshow.image.config;

import com.google.gson.annotations.SerializedName;

public class KwaiImageStartupConfig {
  /** 图片下载统计比例 1.0表示统计所有的 0.01表示统计1% */
  @SerializedName("imageDownloadStatisticRatio")
  public float mImageStatisticRatio = 0.01f;
}
