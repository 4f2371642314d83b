/*
 * Holds photos gathered at one place as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 20 (LOCAL_SINGLE_POI_AGGREGATE).
 */
package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.io.Serializable;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * Photos gathered at one place.
 */
public class SinglePoiAggregateFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("singlePoi")
  public SinglePoi mSinglePoi;

  /**
   * The place and the photos taken there.
   */
  public static class SinglePoi implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The element type is BaseFeed, so when FeedDeserializer is registered, each photo becomes the
     * class that its own commonMeta.type names.
     */
    @SerializedName("photos")
    public List<BaseFeed> mPhotos;
  }
}
