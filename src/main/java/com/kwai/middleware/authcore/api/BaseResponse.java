package com.kwai.middleware.authcore.api;

/**
 * A platform's auth answer: an auth code or an access token (QQ also gives its open id), with the
 * request's state.
 */
public class BaseResponse {
  private String mCode;
  private String mAccessToken;
  private String mQQOpenId;
  private String mState;

  public String getCode() {
    return mCode;
  }

  public void setCode(String code) {
    mCode = code;
  }

  public String getAccessToken() {
    return mAccessToken;
  }

  public void setAccessToken(String accessToken) {
    mAccessToken = accessToken;
  }

  public String getQQOpenId() {
    return mQQOpenId;
  }

  public void setQQOpenId(String openId) {
    mQQOpenId = openId;
  }

  public String getState() {
    return mState;
  }

  public void setState(String state) {
    mState = state;
  }
}
