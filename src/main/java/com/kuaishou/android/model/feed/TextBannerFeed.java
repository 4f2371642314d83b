/*
 * Holds a text banner as Gson reads it. FeedDeserializer picks this class when commonMeta.type is
 * 7 (TEXT_BANNER_TEMPLATE), and bannerMeta is read as a BannerMeta.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.BannerMeta;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A text banner.
 */
public class TextBannerFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("bannerMeta")
  public BannerMeta mBannerMeta;
}
