/*
 * Holds one live stream item as Gson reads it. FeedDeserializer picks this class when
 * commonMeta.type is 3 (LIVESTREAM), and AggregateLiveStreamFeed also holds a list of it. Each
 * field takes the JSON value under its @SerializedName key, and a key missing from the JSON leaves
 * its field null.
 */
package com.kuaishou.android.model.feed;

import com.kuaishou.android.live.model.VoicePartyMeta;
import com.kuaishou.android.model.mix.VideoQualityInfo;
import com.kuaishou.android.live.model.LiveStreamModel;
import com.kuaishou.android.live.model.QLivePlayConfig;
import com.kuaishou.android.model.ads.PhotoAdvertisementPlaceHolder;
import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.mix.CommonMeta;
import com.kuaishou.android.model.mix.CoverMeta;
import com.kuaishou.android.model.mix.CoverPicRecommendedCropWindow;
import com.kuaishou.android.model.mix.ExtMeta;
import com.kwai.framework.model.feed.BaseFeed;
import com.kwai.framework.model.user.User;
import com.kuaishou.android.model.mix.NewsMeta;
import com.velbeno.gifshow.gamezone.model.GameZoneModels;

/**
 * A live stream in a feed list.
 */
public class LiveStreamFeed extends BaseFeed {

  private static final long serialVersionUID = 1L;

  @SerializedName("commonMeta")
  public CommonMeta mCommonMeta;

  @SerializedName("coverMeta")
  public CoverMeta mCoverMeta;

  @SerializedName("ext_params")
  public ExtMeta mExtMeta;

  @SerializedName("user")
  public User mUser;

  /**
   * Same key and type as the crop window field in ImageFeed.
   */
  @SerializedName("coverPicRecommendedCropWindow")
  public CoverPicRecommendedCropWindow mCoverPicRecommendedCropWindow;

  @SerializedName("newsMeta")
  public NewsMeta mNewsMeta;

  /**
   * The gameInfo key and the four gzone keys below are read into nested types of GameZoneModels.
   */
  @SerializedName("gameInfo")
  public GameZoneModels.GameInfo mGameInfo;

  @SerializedName("cornerMarker")
  public GameZoneModels.GzoneLiveCornerMarker mCornerMarker;

  @SerializedName("gzoneLiveFeedTags")
  public GameZoneModels.GzoneLiveFeedTags mGzoneLiveFeedTags;

  @SerializedName("gzoneLiveRevenueRankIcon")
  public GameZoneModels.GzoneLiveRevenueRankIcon mGzoneLiveRevenueRankIcon;

  @SerializedName("gzoneLiveAutoPlayPriority")
  public GameZoneModels.GzoneLiveAutoPlayPriority mGzoneLiveAutoPlayPriority;

  /**
   * Read as PhotoAdvertisementPlaceHolder, the same type ImageFeed uses for its ad key.
   */
  @SerializedName("ad")
  public PhotoAdvertisementPlaceHolder mAd;

  /**
   * Read from the short key config, which does not match the field name.
   */
  @SerializedName("config")
  public QLivePlayConfig mConfig;

  @SerializedName("liveStreamModel")
  public LiveStreamModel mLiveStreamModel;

  @SerializedName("videoQualityInfo")
  public VideoQualityInfo mVideoQualityInfo;

  @SerializedName("voicePartyMeta")
  public VoicePartyMeta mVoicePartyMeta;
}
