/*
 * Holds a card of several live streams as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 12 (AGGREGATE_LIVE_STREAM).
 */
package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;

import java.util.List;

/**
 * Several live streams in one card, paged by a cursor.
 */
public class AggregateLiveStreamFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("pcursor")
  public String mCursor;

  /**
   * Null, not empty, when the JSON has no liveStreamFeeds key.
   */
  @SerializedName("liveStreamFeeds")
  public List<LiveStreamFeed> mLiveStreamFeeds;
}
