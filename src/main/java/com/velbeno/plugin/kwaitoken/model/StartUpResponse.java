/*
 * Gson model of the startup reply that sendStartUpRequest delivers, wrapping a config with the
 * share-token regex and its length limit, the toast interval and the report encryption settings.
 */
package com.velbeno.plugin.kwaitoken.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class StartUpResponse implements Serializable {
  public static final long serialVersionUID = -2394477716372354663L;

  @SerializedName("config")
  public Config mConfig;

  public static class Config implements Serializable {
    public static final long serialVersionUID = -5637141351707707682L;

    @SerializedName("shareTokenRegex")
    public String mShareTokenRegex;

    /**
     * {@see mShareTokenRegex} 对口令的长度限制
     */
    @SerializedName("tokenMaxLength")
    public long mTokenMaxLength;

    /**
     * 口令提示间隔
     */
    @SerializedName("shareTokenToastInterval")
    public long mShareTokenToastInterval;

    /** 上报加密配置 */
    @SerializedName("reportKT")
    public ReportKTInfo mReportKT;

    /** 本地保存时的时间戳 */
    public long mSaveTimeStamp;
  }
}
