/*
 * Holds one music as Gson reads it from the music APIs, plus phone-only transient fields that Gson
 * and serialization skip. Identity is id plus type: getUniqueCode joins them, getBizId, equals and
 * hashCode all rest on that pair, so musics with one id but different types differ. resetData
 * copies server fields into this instance while keeping it and its observers. sync copies only the
 * favourite state and notifies only when it changed.
 */
package com.kuaishou.android.model.music;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.kwai.framework.model.user.UserInfo;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.velbeno.gifshow.model.CDNUrl;

import java.util.List;

/**
 * One music, as the music APIs send it, plus the state the app keeps on it while it is listed,
 * played, clipped or used in a photo.
 */
public class Music extends DefaultObservableAndSyncable<Music> implements Cloneable {

  /**
   * Fixed version id for Java serialization. Changing it makes earlier serialized musics
   * unreadable.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("id")
  public String mId;

  /**
   * The music type. It is null when the key is absent or, under Gson's enum handling, when the
   * value names no constant; getUniqueCode falls back to UNKNOWN in that case.
   */
  @SerializedName("type")
  public MusicType mType;

  @SerializedName("newType")
  public int mNewType;

  @SerializedName("name")
  public String mName;

  @SerializedName("title")
  public String mTitle;

  @SerializedName("description")
  public String mDescription;

  @SerializedName("artist")
  public String mArtist;

  @SerializedName("musicianUid")
  public String mMusicianUid;

  @SerializedName("userProfile")
  public UserInfo mUserProfile;

  @SerializedName("url")
  public String mUrl;

  @SerializedName("audioUrls")
  public CDNUrl[] mUrls;

  @SerializedName("snippetUrls")
  public CDNUrl[] mSnippetUrls;

  @SerializedName("lyrics")
  public String mLyrics;

  @SerializedName("lrcUrl")
  public String mLrcUrl;

  @SerializedName("lrcUrls")
  public CDNUrl[] mLrcUrls;

  @SerializedName("avatarUrl")
  public String mAvatarUrl;

  @SerializedName("avatarUrls")
  public CDNUrl[] mAvatarUrls;

  @SerializedName("imageUrl")
  public String mImageUrl;

  @SerializedName("imageUrls")
  public CDNUrl[] mImageUrls;

  @SerializedName("duration")
  public int mDuration;

  @SerializedName("loudness")
  public float mLoudness;

  @SerializedName("chorus")
  public int mChorus;

  @SerializedName("ktvBeginTime")
  public int mKtvBeginTime;

  @SerializedName("usedStart")
  public long mUsedStart;

  @SerializedName("usedDuration")
  public long mUsedDuration;

  @SerializedName("instrumental")
  public boolean mInstrumental;

  /**
   * A boxed count, so null means no count was sent, which is different from zero.
   */
  @SerializedName("photoCount")
  public Integer mPhotoCount;

  @SerializedName("singingCount")
  public int mSingingCount;

  @SerializedName("photoId")
  public String mPhotoId;

  @SerializedName("playscript")
  public Playscript mPlayscript;

  @SerializedName("musicPartners")
  public MusicPartners mMusicPartners;

  @SerializedName("mappingTextTags")
  public List<String> mMappingTextTags;

  @SerializedName("auditStatus")
  public UploadedMusicAuditStatus mAuditStatus;

  /**
   * Starts as true, and Gson keeps the initializer when the key is absent, so a music with no
   * "online" key is not offline.
   */
  @SerializedName("online")
  public boolean mOnLine = true;

  @SerializedName("isFavorited")
  public int mIsFavorited;

  @SerializedName("categoryId")
  public long mCategoryId;

  @SerializedName("categoryName")
  public String mCategoryName;

  @SerializedName("llsid")
  public String mLlsid;

  @SerializedName("ussid")
  public String mUssid;

  @SerializedName("exp_tag")
  public String mExpTag;

  @SerializedName("cSource")
  public int mCSource;

  @SerializedName("recommend")
  public boolean mIsRecommend;

  @SerializedName("searchDispatch")
  public boolean mIsSearchDispatch;

  @SerializedName("magicRecommend")
  public boolean mIsMagicRecommend;

  /** Upload id of a music the user uploaded from the phone. */
  @SerializedName("isOriginal")
  public boolean isOriginal;

  @SerializedName("fileId")
  public String mFileId;

  // Kept on the phone only.
  public transient String mPath;
  public transient String mMusicPath;
  public transient String mSnippetMusicPath;
  public transient String mCoverPath;
  public transient int mCoverWidth;
  public transient int mCoverHeight;
  public transient String mSearchKeyWord;
  public transient boolean mShowed;
  public transient int mViewAdapterPosition;
  /**
   * Starts at -1 until a list places this music. Zero is a real index.
   */
  public transient int mDataListIndex = -1;
  public transient boolean mIsMockForGroupTitle;
  /** Where the clip of this music starts, in milliseconds. */
  public transient long mClipStartMills;
  /** Place of this music in the list it was logged from. */
  public transient int index;

  public String getId() {
    return mId;
  }

  public MusicType getType() {
    return mType;
  }

  public String getArtist() {
    return mArtist;
  }

  public String getDisplayName() {
    return mName;
  }

  /**
   * Turns the long into text. An absent category gives "0", not null.
   */
  public String getCategoryId() {
    return String.valueOf(mCategoryId);
  }

  /** Id and type together: the same id may stand for musics of two types. */
  @NonNull
  public String getUniqueCode() {
    // For example, id "123" with a null type gives "123_" followed by UNKNOWN's value. A null id
    // gives the text "null" before the underscore.
    return mId + "_" + (mType == null ? MusicType.UNKNOWN.mValue : mType.mValue);
  }

  public boolean isFavorited() {
    // Only the exact value 1 counts as favourited. Zero, 2 or any other value reads as not
    // favourited.
    return mIsFavorited == 1;
  }

  public boolean isOffline() {
    return !mOnLine;
  }

  public boolean isRecommendMusic() {
    return mIsRecommend;
  }

  public boolean isSearchDispatchMusic() {
    return mIsSearchDispatch;
  }

  /** Uploaded (it has a file id) but with nothing to play yet: still uploading or transcoding. */
  public boolean isUploadingOrNotTranscoding() {
    // For example, fileId "f" with an empty url and empty or null audioUrls gives true. Any url or
    // any audio url gives false, and an empty fileId always gives false.
    return !TextUtils.isEmpty(mFileId) && TextUtils.isEmpty(mUrl)
        && (mUrls == null || mUrls.length == 0);
  }

  /** Takes every server field of other, keeping this instance (and its observers). */
  public void resetData(Music other) {
    // Copies references, so arrays and lists are shared with other. Transient fields and the log
    // and category fields are not copied: categoryId and categoryName, llsid, ussid, exp_tag,
    // cSource, the recommend flags, isOriginal. No notifyChanged is called here.
    mId = other.mId;
    mType = other.mType;
    mNewType = other.mNewType;
    mName = other.mName;
    mTitle = other.mTitle;
    mDescription = other.mDescription;
    mArtist = other.mArtist;
    mMusicianUid = other.mMusicianUid;
    mUserProfile = other.mUserProfile;
    mUrl = other.mUrl;
    mUrls = other.mUrls;
    mSnippetUrls = other.mSnippetUrls;
    mLyrics = other.mLyrics;
    mLrcUrl = other.mLrcUrl;
    mLrcUrls = other.mLrcUrls;
    mAvatarUrl = other.mAvatarUrl;
    mAvatarUrls = other.mAvatarUrls;
    mImageUrl = other.mImageUrl;
    mImageUrls = other.mImageUrls;
    mDuration = other.mDuration;
    mLoudness = other.mLoudness;
    mChorus = other.mChorus;
    mKtvBeginTime = other.mKtvBeginTime;
    mUsedStart = other.mUsedStart;
    mUsedDuration = other.mUsedDuration;
    mInstrumental = other.mInstrumental;
    mPhotoCount = other.mPhotoCount;
    mSingingCount = other.mSingingCount;
    mPhotoId = other.mPhotoId;
    mPlayscript = other.mPlayscript;
    mMusicPartners = other.mMusicPartners;
    mMappingTextTags = other.mMappingTextTags;
    mAuditStatus = other.mAuditStatus;
    mOnLine = other.mOnLine;
    mIsFavorited = other.mIsFavorited;
    mFileId = other.mFileId;
  }

  @Override
  public String getBizId() {
    // Uses the id-and-type code, so copies only count as the same music when both the id and the
    // type match.
    return getUniqueCode();
  }

  /** Another copy of this music changed: take its favourite state. */
  @Override
  public void sync(Music other) {
    // Notifies only when the favourite value really differs, which avoids needless redraws.
    if (mIsFavorited != other.mIsFavorited) {
      mIsFavorited = other.mIsFavorited;
      notifyChanged();
    }
  }

  @NonNull
  @Override
  public Music clone() throws CloneNotSupportedException {
    // The exception is still declared, so callers must handle it even though the class implements
    // Cloneable.
    return (Music) super.clone();
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof Music)) {
      return false;
    }
    Music other = (Music) o;
    // TextUtils.equals treats two null ids as equal. Types compare by identity, and two null types
    // also match.
    return TextUtils.equals(mId, other.mId) && mType == other.mType;
  }

  @Override
  public int hashCode() {
    // Stays consistent with equals: equal id and type give the same unique code, and so the same
    // hash.
    return getUniqueCode().hashCode();
  }
}
