package com.kwai.framework.model.user;

import android.text.TextUtils;

import com.zensarel.hlg.base.UserManager;

/**
 * The signed-in user of this process (one instance: {@link #ME}, also given by {@link #me()}).
 * Its id follows the app's login (UserManager) until one is set on it; the service token is the
 * one the login hands over.
 */
public class QCurrentUser extends User {

  public static final QCurrentUser ME = new QCurrentUser();

  private String mToken;

  public static QCurrentUser me() {
    return ME;
  }

  /** Logged in while the app's login holds a user. */
  public boolean isLogined() {
    return UserManager.INSTANCE.isLoggedIn();
  }

  @Override
  public String getId() {
    return mId != null ? mId : UserManager.INSTANCE.getUserId();
  }

  public String getKwaiId() {
    return mKwaiId;
  }

  public String getToken() {
    return TextUtils.isEmpty(mToken) ? UserManager.INSTANCE.getServiceToken() : mToken;
  }

  public QCurrentUser setToken(String token) {
    mToken = token;
    return this;
  }
}
