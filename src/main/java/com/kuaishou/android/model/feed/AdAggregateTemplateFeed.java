/*
 * Holds an ad aggregate template card as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 9 (AD_FEED_AGGREGATE_TEMPLATE), and each field takes the value under its
 * annotated key.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.ads.AdTemplateFeedMeta;
import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.TemplateFeedMeta;

/**
 * A template card gathering ads.
 */
public class AdAggregateTemplateFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("templateFeedModel")
  public TemplateFeedMeta mTemplateFeedModel;

  /**
   * Filled only when the JSON carries an ad key; otherwise it is null, so readers must check it
   * before use.
   */
  @SerializedName("ad")
  public PhotoAdvertisementPlaceHolder mAd;

  @SerializedName("adTemplateFeedModel")
  public AdTemplateFeedMeta mAdTemplateFeedModel;
}
