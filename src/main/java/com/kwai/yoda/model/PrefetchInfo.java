package com.kwai.yoda.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Map;

/** One request an offline package asks to be made ahead of its page, when one of its events fires. */
public class PrefetchInfo implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("method")
  public String mMethod;

  /** The body; may hold placeholders that the event's callback or the page's params fill in. */
  @SerializedName("content")
  public String mContent;

  @SerializedName("contentType")
  public String mContentType;

  @SerializedName("headers")
  public Map<String, String> mHeaderMap;

  /** How long the response stays usable, in milliseconds. */
  @SerializedName("expireTime")
  public long mExpireTime;

  @SerializedName("event")
  public String mEvent;

  /** Filled from the package: its version and id. */
  public int mVersion;

  public String mHyId;
}
