package com.kuaishou.android.model.feed;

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

  @SerializedName("videoModel")
  public VideoMeta mVideoModel;

  @SerializedName("userAvatarInfo")
  public FeedUserAvatarInfo mUserAvatarInfo;

  @SerializedName("coverPicRecommendedCropWindow")
  public CoverPicRecommendedCropWindow mCoverPicRecommendedCropWindow;

  @SerializedName("newsMeta")
  public NewsMeta mNewsMeta;
}
