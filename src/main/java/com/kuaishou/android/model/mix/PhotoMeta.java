/*
 * Holds the photo part of a feed item, filled by Gson from the keys in each @SerializedName. It
 * also carries the state it shares with other copies of the same photo. getBizId names the photo
 * by its id. sync copies counts and the current user's marks from another copy, then calls
 * notifyChanged so observers redraw. Fields left out of sync stay as this copy received them.
 */
package com.kuaishou.android.model.mix;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.music.Music;
import com.kwai.framework.model.user.QUserContactName;
import com.kwai.framework.model.user.User;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.velbeno.gifshow.entity.feed.KaraokeModel;
import com.velbeno.gifshow.entity.feed.KaraokeScoreInfo;

import java.util.List;
import java.util.Map;

/**
 * The photo part of a feed item: its counts and the current user's marks on it (liked, collected,
 * hated ...), its music, and how the detail page shows it. Copies of one photo keep in step
 * through fireSync.
 */
public class PhotoMeta extends DefaultObservableAndSyncable<PhotoMeta> {

  /**
   * Fixed version id for Java serialization. Changing it makes earlier serialized photo metas
   * unreadable.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("music")
  public Music mMusic;

  @SerializedName("soundTrack")
  public Music mSoundTrack;

  @SerializedName("extraLikers")
  public List<User> mExtraLikers;

  @SerializedName("followLikers")
  public List<User> mFollowLikers;

  /**
   * A map from a key to a contact name. It is null when the JSON has no such key, so check it
   * before lookups.
   */
  @SerializedName("acquaintanceReplaceNames")
  public Map<String, QUserContactName> mAcquaintanceReplaceNames;

  /**
   * The topic and other tags. This list and adminTags are null rather than empty when the key is
   * absent.
   */
  @SerializedName("tags")
  public List<TagItem> mTagItems;

  @SerializedName("adminTags")
  public List<TagItem> mAdminTagsModels;

  @SerializedName("recoReasonTag")
  public TagItem mRecoReasonTag;

  @SerializedName("shareToFollow")
  public ShareToFollowModel mShareToFollowModel;

  @SerializedName("surveyMeta")
  public SurveyMeta mSurveyMeta;

  @SerializedName("likeContentMap")
  public Map<String, String> mLikeContentMap;

  @SerializedName("acquaintanceDetailRelationText")
  public String mAcquaintanceDetailRelationText;

  @SerializedName("acquaintanceFeedRelationText")
  public String mAcquaintanceFeedRelationText;

  /**
   * Collected is a boolean, but liked and hated below are ints. sync copies all three as they are,
   * so their kinds must stay as declared.
   */
  @SerializedName("collected")
  public boolean mCollected;

  @SerializedName("commentCount")
  public int mCommentCount;

  @SerializedName("detailMorePhotosRecoType")
  public int mDetailMorePhotosRecoType;

  @SerializedName("disableLikeAnimations")
  public boolean mDisableLikeAnimations;

  @SerializedName("disallowShot")
  public boolean mDisallowShot;

  @SerializedName("disclaimerMessage")
  public String mDisclaimerMessage;

  @SerializedName("displayTime")
  public String mDisplayTime;

  @SerializedName("dordaRexPhotoStyleId")
  public long mDordaRexPhotoStyleId;

  @SerializedName("downloadSetting")
  public int mDownloadSetting;

  @SerializedName("enableSpecialFocus")
  public boolean mEnableSpecialFocus;

  @SerializedName("enhanceCommentInputBox")
  public boolean mEnhanceCommentInputBox;

  @SerializedName("forwardCount")
  public int mForwardCount;

  @SerializedName("frameStyle")
  public int mFrameStyle;

  @SerializedName("friendsVisibility")
  public int mFriendsVisibility;

  @SerializedName("hasEvdeLiaTag")
  public boolean mHasEvdeLiaTag;

  @SerializedName("hasMusicTag")
  public boolean mHasMusicTag;

  @SerializedName("hasSurvey")
  public boolean mHasSurvey;

  @SerializedName("hasVote")
  public boolean mHasVote;

  /**
   * Hated state, held as an int. sync copies it unchanged from the other copy.
   */
  @SerializedName("hated")
  public int mHated;

  @SerializedName("inappropriate")
  public boolean mInappropriate;

  @SerializedName("isIntelligenceAlbum")
  public boolean mIsIntelligenceAlbum;

  @SerializedName("isPending")
  public boolean mIsPending;

  @SerializedName("isPhotoTop")
  public boolean mIsPhotoTop;

  @SerializedName("isRelationPhoto")
  public boolean mIsRelationPhoto;

  @SerializedName("kwaiId")
  public String mKwaiId;

  @SerializedName("likeCount")
  public int mLikeCount;

  /**
   * The current user's like mark, held as an int. Together with likeCount it is what sync keeps in
   * step between copies.
   */
  @SerializedName("liked")
  public int mLiked;

  @SerializedName("localVideoUrl")
  public String mLocalVideoUrl;

  @SerializedName("messageGroupId")
  public String mMessageGroupId;

  @SerializedName("movieTitle")
  public String mMovieTitle;

  @SerializedName("needActionSurvey")
  public boolean mNeedActionSurvey;

  @SerializedName("needEnhanceEvdeLiaTag")
  public boolean mNeedEnhanceEvdeLiaTag;

  @SerializedName("noNeedToRequestPlcEntryStyleInfo")
  public boolean mNoNeedToRequestPlcEntryStyleInfo;

  @SerializedName("originalPhotoId")
  public String mOriginalPhotoId;

  @SerializedName("peopleYouFollow")
  public boolean mPeopleYouFollow;

  @SerializedName("photoCommentLimitType")
  public int mPhotoCommentLimitType;

  @SerializedName("photoId")
  public String mPhotoId;

  @SerializedName("photoStatus")
  public int mPhotoStatus;

  @SerializedName("playbackLikeCount")
  public int mPlaybackLikeCount;

  @SerializedName("playbackViewCount")
  public int mPlaybackViewCount;

  @SerializedName("plcEntryAdFlag")
  public int mPlcEntryAdFlag;

  @SerializedName("plcEntryStyleData")
  public String mPlcEntryStyleData;

  @SerializedName("prefetchReason")
  public String mPrefetchReason;

  @SerializedName("recoType")
  public int mRecoType;

  @SerializedName("recommendStripe")
  public String mRecommendStripe;

  @SerializedName("shareCount")
  public int mShareCount;

  /**
   * The show count is a long while viewCount is an int. Only viewCount is copied by sync.
   */
  @SerializedName("showCount")
  public long mShowCount;

  @SerializedName("similarPhotoStyle")
  public int mSimilarPhotoStyle;

  @SerializedName("snapShowDeadline")
  public long mSnapShowDeadline;

  @SerializedName("starci")
  public boolean mStarci;

  @SerializedName("tagHashType")
  public int mTagHashType;

  @SerializedName("tagTop")
  public boolean mTagTop;

  @SerializedName("time")
  public String mTime;

  /**
   * The timestamp is a long, beside the string time field above. Neither is touched by sync.
   */
  @SerializedName("timeStamp")
  public long mTimeStamp;

  @SerializedName("topPhoto")
  public boolean mTopPhoto;

  @SerializedName("karaokeModel")
  public KaraokeModel mKaraokeModel;

  @SerializedName("karaokeScoreInfo")
  public KaraokeScoreInfo mKaraokeScoreInfo;

  @SerializedName("usC")
  public int mUsC;

  @SerializedName("usD")
  public int mUsD;

  @SerializedName("useLive")
  public boolean mUseLive;

  @SerializedName("userFacePhoto")
  public boolean mUserFacePhoto;

  @SerializedName("viewCount")
  public int mViewCount;

  /**
   * Returns null both when there is no karaoke model and when the model has no info, so callers
   * must check the result rather than the model.
   */
  public KaraokeModel.KaraokeInfo getKaraokeInfo() {
    return mKaraokeModel == null ? null : mKaraokeModel.mKaraokeInfo;
  }

  @Override
  public String getBizId() {
    // The photo id from the JSON. It is null if the key was absent.
    return mPhotoId;
  }

  /** Another copy of this photo changed: take the counts and the current user's marks. */
  @Override
  public void sync(PhotoMeta other) {
    // Copies only these nine fields, and other must not be null. Music, tags, show and playback
    // counts are not copied.
    mLiked = other.mLiked;
    mLikeCount = other.mLikeCount;
    mHated = other.mHated;
    mCollected = other.mCollected;
    mCommentCount = other.mCommentCount;
    mShareCount = other.mShareCount;
    mForwardCount = other.mForwardCount;
    mViewCount = other.mViewCount;
    mIsPhotoTop = other.mIsPhotoTop;
    // Called every time after copying, even when no value changed.
    notifyChanged();
  }

  /**
   * Fields declared after the methods map by key just like the ones above, since Gson does not
   * depend on field order.
   */
  @SerializedName("photoTextLocationInfo")
  public PhotoTextLocationInfo mPhotoTextLocationInfo;

  @SerializedName("userDetailTag")
  public UserRelationTag mUserDetailTag;

  @SerializedName("userFeedTag")
  public UserRelationTag mUserFeedTag;

  @SerializedName("videoQualityInfo")
  public VideoQualityInfo mVideoQualityInfo;
}
