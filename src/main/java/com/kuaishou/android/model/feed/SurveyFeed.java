/*
 * Holds a survey card as Gson reads it, with commonMeta and surveyMeta each filled from its own
 * key or left null when that key is absent.
 */
package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.SurveyMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A survey card.
 */
public class SurveyFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("surveyMeta")
  public SurveyMeta mSurveyMeta;
}
