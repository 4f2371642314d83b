/*
 * Holds a card of recommended users as Gson reads it. Each field takes the JSON value under its
 * @SerializedName key, with recommendUserModel filling mRecommendUserModel and ext_params filling
 * mExtMeta, and absent keys leave their fields null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.RecommendUserMeta;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * Recommended users in one card.
 */
public class RecommendUserListFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("recommendUserModel")
  public RecommendUserMeta mRecommendUserModel;
}
