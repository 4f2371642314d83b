/*
 * Holds one video feed item as Gson reads it from the server's JSON: each public field is filled
 * from the key in its @SerializedName, and each part of the item (common data, cover, photo,
 * video, user, ads and others) sits in its own object. When the JSON lacks a key, the field keeps
 * its default, so any part may be null and readers must check before use.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.mix.TubeMeta;
import com.kuaishou.android.model.mix.SeriesMeta;
import com.kuaishou.android.model.mix.PromotionTagModel;
import com.kuaishou.android.model.paycourse.PayVideoMeta;
import com.kuaishou.android.model.mix.LivePlaybackMeta;
import com.kuaishou.android.model.mix.GzoneMeta;
import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kuaishou.android.model.mix.VideoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kuaishou.android.model.mix.NewsMeta;

/**
 * A video photo in a feed list.
 */
public class VideoFeed extends BaseFeed {

  /**
   * Fixed version id for Java serialization. Changing it makes feeds serialized under the old id
   * unreadable.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  /**
   * The JSON key is snake case ("ext_params") while the field is named after its type, so a search
   * for the key will not find the field name.
   */
  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("user")
  public User mUser;

  @SerializedName("photoMeta")
  public PhotoMeta mPhotoMeta;

  /**
   * The key is "videoModel" but the type is VideoMeta, which holds the playable addresses of this
   * feed.
   */
  @SerializedName("videoModel")
  public VideoMeta mVideoModel;

  @SerializedName("userAvatarInfo")
  public FeedUserAvatarInfo mUserAvatarInfo;

  /**
   * Only use this window when isValid() is true: both cropWidth and cropHeight must be above zero.
   * For example, 0 by 300 is rejected.
   */
  @SerializedName("coverPicRecommendedCropWindow")
  public CoverPicRecommendedCropWindow mCoverPicRecommendedCropWindow;

  @SerializedName("newsMeta")
  public NewsMeta mNewsMeta;

  /**
   * Ad placeholder part. It is null for a feed that is not an ad.
   */
  @SerializedName("ad")
  public PhotoAdvertisementPlaceHolder mAd;

  @SerializedName("adBusinessInfoMeta")
  public AdBusinessInfoMeta mAdBusinessInfoMeta;

  @SerializedName("gzoneModel")
  public GzoneMeta mGzoneModel;

  @SerializedName("livePlaybackMeta")
  public LivePlaybackMeta mLivePlaybackMeta;

  @SerializedName("payVideoModel")
  public PayVideoMeta mPayVideoModel;

  @SerializedName("playListPromotionTag")
  public PromotionTagModel mPlayListPromotionTag;

  @SerializedName("seriesMeta")
  public SeriesMeta mSeriesMeta;

  @SerializedName("tubeModel")
  public TubeMeta mTubeModel;
}
