/*
 * Holds a tag input card as Gson reads it. FeedDeserializer picks this class when commonMeta.type
 * is 8 (FEED_INPUT_TAGS), then fills each field from its annotated key or leaves it null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.InputTagsModel;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * A card asking for the user's tags.
 */
public class InputTagsFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("inputTagsModel")
  public InputTagsModel mInputTagsModel;
}
