/*
 * Load report for a batch of hybrid packages, made of a version, an overall size and a list of
 * per-package HybridRecord entries, each serialized by Gson under its annotated key.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Hybrid的加载事件
 *
 */
public class HybridLoadParams implements Serializable {
  public static final long serialVersionUID = 7980465017812302552L;
  @SerializedName("version")
  public String mVersion;
  @SerializedName("total_size")
  public long mTotalSize;
  @SerializedName("hybrid_list")
  public List<HybridRecord> mList;

  /**
   * Outcome for a single package; its version is an int here, unlike the string in
   * HybridLoadDimension, and mErrorMessage starts empty, so it is written even when no error is
   * set.
   */
  public static class HybridRecord implements Serializable {
    public static final long serialVersionUID = -4334526014313249466L;
    @SerializedName("hy_id")
    public String mHyId;
    @SerializedName("hy_version")
    public int mHyVersion;
    @SerializedName("url")
    public String mUrl;
    @SerializedName("result_type")
    public ResultType mResultType;
    @SerializedName("error_msg")
    public String mErrorMessage = "";
    @SerializedName("size")
    public long mSize;
  }
}
