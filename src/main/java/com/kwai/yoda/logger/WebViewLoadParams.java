/*
 * Detailed record of one WebView page load: URL, status and result, a timing map and a
 * per-resource file map, version, start timestamp, first-load flag, and flags on pooled WebView
 * use and on matched hybrid packages or memory cache. The files and time_data maps share their
 * types with what LoadRecordProvider returns.
 */
package com.kwai.yoda.logger;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class WebViewLoadParams implements Serializable {

  public static final long serialVersionUID = -5569711628259780007L;

  @SerializedName("url")
  public String mUrl;
  @SerializedName("status")
  public int mStatus;
  @SerializedName("result_type")
  public ResultType mResultType;
  @SerializedName("biz_id")
  public String mBizId;
  @SerializedName("files")
  public Map<String, ResourceFileInfo> mResourceFileInfoMap;
  @SerializedName("time_data")
  public Map<String, Long> mTimeDataList;
  @SerializedName("version")
  public String mVersion;
  @SerializedName("start_timestamp")
  public long mStartTimestamp;
  @SerializedName("error_msg")
  public String mErrorMessage = "";
  @SerializedName("first_load")
  public boolean mFirstLoad;

  /**
   * Unlike WebViewLoadDimension, this has no default, so it stays null and Gson leaves it out of
   * the JSON unless it is set.
   */
  @SerializedName("webview_type")
  public String mWebViewType;
  @SerializedName("pool_cached")
  public boolean mCached;
  @SerializedName("pool_enabled")
  public boolean mEnabled;
  @SerializedName("pool_reused")
  public boolean mReused;
  @SerializedName("matched_hybrid_package")
  public List<String> mMatchedHyIdList;
  @SerializedName("matched_memory_cache")
  public boolean mMatchedMemoryCache;
  /**
   * One entry of the files map, recording the file, an integer source, whether it is the main URL,
   * a cost breakdown, the total cost, the owning package id and the size.
   */
  public static class ResourceFileInfo implements Serializable {
    public static final long serialVersionUID = 1273836601065954226L;
    @SerializedName("file")
    public String mFile;
    @SerializedName("source")
    public int mSource;
    @SerializedName("isMainUrl")
    public boolean mIsMainUrl;
    @SerializedName("detail")
    public UrlCostDetailState mCostDetail;
    @SerializedName("cost")
    public long mCost;
    @SerializedName("hy_id")
    public String mHyId;
    @SerializedName("size")
    public long mSize;
  }
}
