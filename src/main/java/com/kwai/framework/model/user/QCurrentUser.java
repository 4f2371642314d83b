/*
 * Holds the logged-in user as one shared instance, ME, returned by me(). Login state and id are
 * read from UserManager on each call rather than stored, so they follow login and logout without
 * any reset here. Three of the four token getters use a locally pushed value when one is set, and
 * otherwise UserManager's. Profile setters write the inherited User fields and return this, so
 * calls can chain. toUser takes a snapshot into a plain User.
 */
package com.kwai.framework.model.user;

import com.velbeno.gifshow.model.CDNUrl;
import com.zensarel.hlg.base.UserManager;

/**
 * The logged-in user. Who is logged in comes from the app's login state (UserManager); the token
 * is pushed in by TokenSyncObserver, and the profile fields by UserExt when a profile answer comes.
 */
public class QCurrentUser extends User {

  private static final long serialVersionUID = 1L;

  /**
   * Shared instance; me() returns it.
   */
  public static final QCurrentUser ME = new QCurrentUser();

  private String mToken;
  /**
   * When null, getTokenClientSalt, getApiServiceToken and getH5ServiceToken fall back to
   * UserManager, so a pushed value wins over the login state's; mToken has no such fallback.
   */
  private String mTokenClientSalt;
  private String mApiServiceToken;
  private String mH5ServiceToken;
  /**
   * The three permissions start as allowed and stay so until a setter turns them off.
   */
  private boolean mAllowComment = true;
  private boolean mAllowMsg = true;
  private boolean mAllowSave = true;
  private boolean mAutoSaveToLocal;
  private boolean mEnableMoment;
  private int mUserType;

  public static QCurrentUser me() {
    return ME;
  }

  public boolean isLogined() {
    return UserManager.INSTANCE.isLogined();
  }

  @Override
  public String getId() {
    // Ignores the inherited mId: the id comes from UserManager, and is null while logged out even
    // if setters filled the profile.
    return isLogined() ? UserManager.INSTANCE.getUserId() : null;
  }

  public String getKwaiId() {
    return mKwaiId;
  }

  public String getToken() {
    return mToken;
  }

  public void setToken(String token) {
    mToken = token;
  }

  public String getTokenClientSalt() {
    // For example, with no salt pushed this returns UserManager.getSecurity().
    return mTokenClientSalt != null ? mTokenClientSalt : UserManager.INSTANCE.getSecurity();
  }

  public String getApiServiceToken() {
    return mApiServiceToken != null ? mApiServiceToken : UserManager.INSTANCE.getServiceToken();
  }

  public String getH5ServiceToken() {
    // Falls back to the same service token as getApiServiceToken.
    return mH5ServiceToken != null ? mH5ServiceToken : UserManager.INSTANCE.getServiceToken();
  }

  public QCurrentUser setName(String name) {
    mName = name;
    return this;
  }

  public QCurrentUser setSex(String sex) {
    mSex = sex;
    return this;
  }

  public QCurrentUser setAvatar(String avatar) {
    mAvatar = avatar;
    return this;
  }

  public QCurrentUser setAvatars(CDNUrl[] avatars) {
    mAvatars = avatars;
    return this;
  }

  public QCurrentUser setKwaiId(String kwaiId) {
    mKwaiId = kwaiId;
    return this;
  }

  public QCurrentUser setText(String text) {
    mText = text;
    return this;
  }

  public QCurrentUser setBackground(String background) {
    mBackgroundUrl = background;
    return this;
  }

  public QCurrentUser setBackgrounds(CDNUrl[] backgrounds) {
    mBackgroundUrls = backgrounds;
    return this;
  }

  public QCurrentUser setVerified(boolean verified) {
    mVerified = verified;
    return this;
  }

  public QCurrentUser setBlocked(boolean blocked) {
    // Writes mBlacked, which is read from the "isBlacked" key.
    mBlacked = blocked;
    return this;
  }

  /**
   * Sets mUserMessageDeny, not mMessageDeny.
   */
  public QCurrentUser setUserMsgDeny(boolean deny) {
    mUserMessageDeny = deny;
    return this;
  }

  public QCurrentUser setAge(int age) {
    mAge = age;
    return this;
  }

  public QCurrentUser setDefaultHead(boolean defaultHead) {
    mIsDefaultHead = defaultHead;
    return this;
  }

  public QCurrentUser setEnableMoment(boolean enableMoment) {
    mEnableMoment = enableMoment;
    return this;
  }

  public QCurrentUser setUserType(int userType) {
    mUserType = userType;
    return this;
  }

  public boolean isPrivateUser() {
    return mPrivate;
  }

  public QCurrentUser setPrivate(boolean privateUser) {
    mPrivate = privateUser;
    return this;
  }

  public boolean isAllowComment() {
    return mAllowComment;
  }

  public QCurrentUser setAllowComment(boolean allow) {
    mAllowComment = allow;
    return this;
  }

  public boolean isAllowMsg() {
    return mAllowMsg;
  }

  public QCurrentUser setAllowMsg(boolean allow) {
    mAllowMsg = allow;
    return this;
  }

  public boolean isAllowSave() {
    return mAllowSave;
  }

  public QCurrentUser setAllowSave(boolean allow) {
    mAllowSave = allow;
    return this;
  }

  public boolean isAutoSaveToLocal() {
    return mAutoSaveToLocal;
  }

  /** A plain User copy of the current user, for code that keeps or sends users. */
  public User toUser() {
    // The copy carries only the id, name, sex, avatar, Kwai id, text, background, verified and
    // private fields; follow status, permissions and tokens are left out. The avatar and
    // background arrays are the same array objects, not copies, and the id is null when logged
    // out.
    User user = new User(getId(), mName, mSex, mAvatar, mAvatars);
    user.mKwaiId = mKwaiId;
    user.mText = mText;
    user.mBackgroundUrl = mBackgroundUrl;
    user.mBackgroundUrls = mBackgroundUrls;
    user.mVerified = mVerified;
    user.mPrivate = mPrivate;
    return user;
  }
}
