/*
 * Holds a realtime card as Gson reads it, with commonMeta and realtimeMeta each taken from its own
 * key and left null when that key is absent.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.RealtimeMeta;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A realtime card.
 */
public class RealtimeFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("realtimeMeta")
  public RealtimeMeta mRealtimeMeta;
}
