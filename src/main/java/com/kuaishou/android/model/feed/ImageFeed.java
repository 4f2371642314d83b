/*
 * Holds a picture item (one picture or an atlas) as Gson reads it. FeedDeserializer picks this
 * class when commonMeta.type is 2 (IMAGE). Each field takes the JSON value under its
 * @SerializedName key, and any key the JSON leaves out stays null, so each optional part below may
 * be absent.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.model.ads.AdBusinessInfoMeta;
import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kuaishou.android.model.mix.FeedUserAvatarInfo;
import com.kuaishou.android.model.mix.ImageMeta;
import com.kuaishou.android.model.mix.PhotoMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kuaishou.android.model.mix.NewsMeta;

/**
 * A picture photo (one picture or an atlas) in a feed list.
 */
public class ImageFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("user")
  public User mUser;

  @SerializedName("photoMeta")
  public PhotoMeta mPhotoMeta;

  @SerializedName("imageModel")
  public ImageMeta mImageModel;

  @SerializedName("userAvatarInfo")
  public FeedUserAvatarInfo mUserAvatarInfo;

  /**
   * Read from coverPicRecommendedCropWindow; LiveStreamFeed reads the same key into the same type.
   */
  @SerializedName("coverPicRecommendedCropWindow")
  public CoverPicRecommendedCropWindow mCoverPicRecommendedCropWindow;

  @SerializedName("newsMeta")
  public NewsMeta mNewsMeta;

  /**
   * The ad key maps to PhotoAdvertisementPlaceHolder here, as it does in LiveStreamFeed and
   * AdAggregateTemplateFeed.
   */
  @SerializedName("ad")
  public PhotoAdvertisementPlaceHolder mAd;

  @SerializedName("adBusinessInfoMeta")
  public AdBusinessInfoMeta mAdBusinessInfoMeta;
}
