/*
 * Gson reads each field from the JSON key named in its @SerializedName; mFollowStatus is transient
 * and is set by UserDeserializer from two keys. getBizId gives the base class mId as this user's
 * id. sync copies only the relationship fields and the name from another instance, then calls
 * notifyChanged.
 */
package com.kwai.framework.model.user;

import androidx.annotation.NonNull;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.user.UserProfileMissUInfo;
import com.kuaishou.android.model.user.UserVerifiedDetail;
import com.smile.gifmaker.mvps.utils.model.DefaultObservableAndSyncable;
import com.velbeno.gifshow.model.CDNUrl;

/**
 * A user as feeds, comments and profiles show them: who it is, how it looks, how the current user
 * stands to it, and what it allows. UserExt keeps it in step with the profile answers.
 */
public class User extends DefaultObservableAndSyncable<User> {

  private static final long serialVersionUID = 1L;

  /** How the current user follows this user. */
  public enum FollowStatus {
    /**
     * UserDeserializer picks FOLLOWING when "isFollowing" is true. It picks FOLLOW_REQUESTING when
     * only "followRequesting" is true. Otherwise it picks UNFOLLOW.
     */
    UNFOLLOW,
    FOLLOWING,
    FOLLOW_REQUESTING
  }

  @SerializedName("user_id")
  public String mId;

  @SerializedName("user_name")
  public String mName;

  @SerializedName("user_sex")
  public String mSex;

  @SerializedName("headurl")
  public String mAvatar;

  @SerializedName("headurls")
  public CDNUrl[] mAvatars;

  @SerializedName("kwaiId")
  public String mKwaiId;

  @SerializedName("user_text")
  public String mText;

  @SerializedName("profileBgUrl")
  public String mBackgroundUrl;

  @SerializedName("profileBgUrls")
  public CDNUrl[] mBackgroundUrls;

  @SerializedName("verified")
  public boolean mVerified;

  @SerializedName("verifiedDetail")
  public UserVerifiedDetail mVerifiedDetail;

  @SerializedName("profilePageInfo")
  public ProfilePageInfo mProfilePageInfo;

  @SerializedName("contactName")
  public QUserContactName mOpenFriendName;

  @SerializedName("platform")
  public int mPlatform;

  @SerializedName("isDefaultHead")
  public boolean mIsDefaultHead;

  @SerializedName("isHiddenUser")
  public boolean mIsHiddenUser;

  /** Sent as "isFollowing" with "followRequesting"; UserDeserializer sets it from the two. */
  public transient FollowStatus mFollowStatus = FollowStatus.UNFOLLOW;

  /**
   * Kept as parsed even when "isFollowing" is true, so it can be true while mFollowStatus is
   * FOLLOWING.
   */
  @SerializedName("followRequesting")
  public boolean mFollowRequesting;

  @SerializedName("isFavorited")
  public boolean mFavorited;

  @SerializedName("followReason")
  public String mFollowReason;

  @SerializedName("mobileHash")
  public String mMobileHash;

  @SerializedName("age")
  public int mAge;

  @SerializedName("isBlacked")
  public boolean mBlacked;

  @SerializedName("banned")
  public boolean mBanned;

  @SerializedName("accountCanceled")
  public boolean mAccountCanceled;

  @SerializedName("privacy")
  public boolean mPrivate;

  /**
   * Separate from mUserMessageDeny; the two come from different keys and neither is derived from
   * the other.
   */
  @SerializedName("message_deny")
  public boolean mMessageDeny;

  @SerializedName("user_message_deny")
  public boolean mUserMessageDeny;

  @SerializedName("comment_deny")
  public boolean mCommentDeny;

  @SerializedName("download_deny")
  public boolean mDownloadDeny;

  @SerializedName("missUDeny")
  public boolean mMissUDeny;

  @SerializedName("missUInfo")
  public UserProfileMissUInfo mMissUInfo;

  @SerializedName("showMissYouButton")
  public boolean mShowMissYouButton;

  /**
   * Gson builds users through this constructor, so mFollowStatus starts as UNFOLLOW before any
   * field is read.
   */
  public User() {
  }

  /**
   * Sets only the five given fields; QCurrentUser.toUser uses it and fills the rest by assignment.
   */
  public User(String id, String name, String sex, String avatar, CDNUrl[] avatars) {
    mId = id;
    mName = name;
    mSex = sex;
    mAvatar = avatar;
    mAvatars = avatars;
  }

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public String getSex() {
    return mSex;
  }

  public String getAvatar() {
    return mAvatar;
  }

  public CDNUrl[] getAvatars() {
    return mAvatars;
  }

  public String getBackgroundUrl() {
    return mBackgroundUrl;
  }

  public CDNUrl[] getBackgroundUrls() {
    return mBackgroundUrls;
  }

  public boolean isFollowingOrFollowRequesting() {
    // For example, FOLLOW_REQUESTING gives true and UNFOLLOW gives false.
    return mFollowStatus == FollowStatus.FOLLOWING
        || mFollowStatus == FollowStatus.FOLLOW_REQUESTING;
  }

  @Override
  public String getBizId() {
    return mId;
  }

  /** Another copy of this user changed: take how the current user stands to it. */
  @Override
  public void sync(@NonNull User other) {
    // Avatar, text, background and the deny flags stay as they were. notifyChanged runs last, so
    // observers see all five copied fields at once.
    mFollowStatus = other.mFollowStatus;
    mFollowRequesting = other.mFollowRequesting;
    mFavorited = other.mFavorited;
    mShowMissYouButton = other.mShowMissYouButton;
    mName = other.mName;
    notifyChanged();
  }
}
