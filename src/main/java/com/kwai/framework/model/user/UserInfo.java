/*
 * Gson reads each field from the key in its @SerializedName. Several keys match User's ("user_id",
 * "headurl", "verified"), but the avatar fields are named mHeadUrl and mHeadUrls here. The banned
 * and canceled flags use keys that differ from User's.
 */
package com.kwai.framework.model.user;

import com.google.gson.annotations.SerializedName;
import com.kuaishou.android.model.user.UserVerifiedDetail;
import com.velbeno.gifshow.model.CDNUrl;

import java.io.Serializable;

/**
 * The "profile" part of a user profile answer: who the user is and how the user looks.
 */
public class UserInfo implements Serializable {

  private static final long serialVersionUID = 1L;

  @SerializedName("user_id")
  public String mId;

  @SerializedName("user_name")
  public String mName;

  @SerializedName("user_sex")
  public String mSex;

  @SerializedName("headurl")
  public String mHeadUrl;

  @SerializedName("headurls")
  public CDNUrl[] mHeadUrls;

  @SerializedName("kwaiId")
  public String mKwaiId;

  @SerializedName("user_text")
  public String mText;

  /**
   * A field, not a getter, despite its name.
   */
  @SerializedName("verified")
  public boolean isVerified;

  @SerializedName("verifiedDetail")
  public UserVerifiedDetail mVerifiedDetail;

  @SerializedName("profileBgUrl")
  public String mProfileBgUrl;

  @SerializedName("profileBgUrls")
  public CDNUrl[] mProfileBgUrls;

  @SerializedName("profilePageInfo")
  public ProfilePageInfo mProfilePageInfo;

  @SerializedName("contactName")
  public QUserContactName mOpenFriendName;

  /**
   * Read from "userBanned" and "userCanceled", while User reads "banned" and "accountCanceled", so
   * a value under one key does not fill the other class's field.
   */
  @SerializedName("userBanned")
  public boolean mUserBanned;

  @SerializedName("userCanceled")
  public boolean mUserCanceled;

  public boolean isUserBanned() {
    return mUserBanned;
  }
}
