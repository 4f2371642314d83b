/*
 * Radar dimension for a WebView page load, covering status, network score, result, package and
 * business ids, Yoda version and a first-load flag; webview type defaults to "WebView" and error
 * message to empty.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * WebView加载事件
 *
 */
public class WebViewLoadDimension implements Serializable, RadarData.Dimension {
  public static final long serialVersionUID = -5438374221938259588L;
  @SerializedName("status")
  public int mStatus;
  @SerializedName("network_score")
  public int mNetworkScore;
  @SerializedName("result_type")
  public ResultType mResultType;
  @SerializedName("hy_id")
  public String mHyId;
  @SerializedName("webview_type")
  public String mWebViewType = "WebView";
  @SerializedName("yoda_version")
  public String mVersion;
  @SerializedName("error_msg")
  public String mErrorMessage = "";
  @SerializedName("biz_id")
  public String mBizId;
  // 是否是首次加载
  @SerializedName("first_load")
  public boolean mFirstLoad;
}
