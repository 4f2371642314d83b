/*
 * Holds one recommended user as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 6 (RECOMMEND_USER_TEMPLATE), and recommendUser is read as a RecoUser.
 */
package com.kuaishou.android.model.feed;

import com.kwai.framework.model.user.RecoUser;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * One recommended user.
 */
public class RecommendUserFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("recommendUser")
  public RecoUser mRecommendUser;
}
