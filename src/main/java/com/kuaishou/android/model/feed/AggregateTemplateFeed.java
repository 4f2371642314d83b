/*
 * Holds an aggregate template card as Gson reads it. Each field takes the JSON value under its
 * @SerializedName key, so ext_params fills mExtMeta and templateModel fills mTemplateModel, and
 * any absent key leaves its field null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.LogParam;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kuaishou.android.model.mix.AggregateTemplateMeta;

/**
 * A card gathering several items by a server template.
 */
public class AggregateTemplateFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("templateModel")
  public AggregateTemplateMeta mTemplateModel;

  /**
   * Null when the JSON has no logParam key.
   */
  @SerializedName("logParam")
  public LogParam mLogParam;
}
