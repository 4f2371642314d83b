package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/** One offline (hybrid) package the config server lists: its id, version and where to fetch it. */
public class HybridPackageInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("hyId")
  public String mHyId = "";

  @SerializedName("version")
  public int mVersion;

  @SerializedName("packageUrl")
  public String mPackageUrl = "";

  @SerializedName("checksum")
  public String mChecksum = "";

  /** 1: the package is withdrawn and its files are removed. */
  @SerializedName("packageType")
  public int mPackageType;

  /** 1: downloaded at once; 2: downloaded as a preload; others are not downloaded. */
  @SerializedName("loadType")
  public int mLoadType;

  /** Requests to make ahead of this package's pages. */
  @SerializedName("prefetchInfos")
  public java.util.List<PrefetchInfo> mPrefetchInfos;
}
