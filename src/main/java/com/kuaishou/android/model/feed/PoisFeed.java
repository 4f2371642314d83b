/*
 * Holds a nearby places card as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 19 (LOCAL_POI_FEED), and the places sit one level down, under
 * locationMeta.locations.
 */
package com.kuaishou.android.model.feed;

import com.google.gson.annotations.SerializedName;
import java.util.List;
import java.io.Serializable;
import com.kuaishou.android.model.mix.PoiLocation;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;

/**
 * Nearby places.
 */
public class PoisFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("locationMeta")
  public LocationMeta mLocationMeta;

  /**
   * The nearby places of the card.
   */
  public static class LocationMeta implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null when locationMeta has no locations key; the element order follows the JSON array.
     */
    @SerializedName("locations")
    public List<PoiLocation> mLocations;
  }
}
