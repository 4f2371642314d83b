package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

/** The config server's answer about the web container: businesses and domain rules. */
public class AppConfigParams implements Serializable {
  private static final long serialVersionUID = 1L;

  /** The server is degraded: the answer carries nothing to apply. */
  @SerializedName("degraded")
  public boolean mDegraded;

  @SerializedName("domainInfo")
  public DomainInfo mDomainInfo;

  @SerializedName("bizInfoList")
  public List<BizInfo> mBizInfoList;

  public static class DomainInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("enableOfflinePackage")
    public boolean mEnableOfflinePackage;

    @SerializedName("enablePreloadWebView")
    public boolean mEnablePreloadWebView;

    /** Hosts whose pages get the app's cookies. */
    @SerializedName("injectCookies")
    public List<String> mInjectCookies;

    /** Per host, the bridge apis its pages may call. */
    @SerializedName("jsBridgeApiMap")
    public Map<String, List<String>> mJsBridgeApiMap;
  }

  public static class BizInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("bizId")
    public String mBizId;

    @SerializedName("url")
    public String mUrl;

    @SerializedName("version")
    public int mVersion;

    @SerializedName("launchOptions")
    public LaunchOptionParams mLaunchOptions;
  }

  /** A file the server asks the container to fetch ahead of the pages that use it. */
  public static class PreloadFileInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    public String mName;

    @SerializedName("md5")
    public String mMd5;

    @SerializedName("url")
    public String mUrl;
  }
}
