/*
 * Radar dimension grouping API invocations by version, package, business, namespace, api, event
 * and result, which is a string here; webviewType defaults to "WebView" and errorMsg to empty, so
 * both appear unless overwritten.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class InvokeEventDimension implements Serializable, RadarData.Dimension {
  public static final long serialVersionUID = -4876378453284828297L;
  @SerializedName("yoda_version")
  public String yodaVersion;
  @SerializedName("hy_id")
  public String hyId;
  @SerializedName("biz_id")
  public String bizId;
  @SerializedName("webview_type")
  public String webviewType = "WebView";
  @SerializedName("namespace")
  public String namespace;
  @SerializedName("api")
  public String api;
  @SerializedName("result_type")
  public String resultType;
  @SerializedName("error_msg")
  public String errorMsg = "";
  @SerializedName("event")
  public String event;
}
