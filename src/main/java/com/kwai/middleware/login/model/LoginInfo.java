/*
 * Holds the outcome of a login: whether the user is new, the profile, the raw third-party profile
 * JSON and the token set. The JSON keys are also exposed as constants for LoginInfoDeserializer.
 * The token accessors below read through TokenInfo and return an empty string when no token is
 * present, so callers need no null check on the token itself.
 */
package com.kwai.middleware.login.model;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LoginInfo implements Serializable {
  public static final String KEY_IS_NEW_USER = "isNewUser";
  public static final String KEY_USER_PROFILE = "userProfile";
  public static final String KEY_TOKEN_INFO = "tokenInfo";
  public static final String KEY_SNS_PROFILE = "snsProfile";

  public static final long serialVersionUID = -2068303684623338689L;

  @SerializedName("isNewUser")
  public boolean mIsNewUser = false;

  @SerializedName("userProfile")
  public UserProfile mUserProfile;
  @SerializedName("snsProfile")
  public String mSnsProfileJson;
  @SerializedName("tokenInfo")
  public TokenInfo mTokenInfo;
  @SerializedName("extraMap")
  public JsonObject mExtraMap;

  /**
   * Login state depends only on a TokenInfo being present, not on any of its fields being filled.
   */
  public boolean isLogined() {
    return getTokenInfo() != null;
  }

  public void setIsNewUser(boolean isNewUser) {
    mIsNewUser = isNewUser;
  }

  public void setTokenInfo(TokenInfo tokenInfo) {
    mTokenInfo = tokenInfo;
  }

  public void setUserProfile(UserProfile userProfile) {
    mUserProfile = userProfile;
  }

  public void setSnsProfileJson(String snsProfileJson) {
    mSnsProfileJson = snsProfileJson;
  }

  public String getSnsProfileJson() {
    return mSnsProfileJson;
  }

  public TokenInfo getTokenInfo() {
    return mTokenInfo;
  }


  public boolean isIsNewUser() {
    return mIsNewUser;
  }

  public UserProfile getUserProfile() {
    return mUserProfile;
  }

  public String getSecurity() {
    TokenInfo tokenInfo = getTokenInfo();
    // Returns null rather than an empty string when a token exists but its security field was
    // never set; the other token accessors behave the same way.
    return tokenInfo != null ? tokenInfo.getSecurity(): "";
  }

  public String getUserID() {
    TokenInfo tokenInfo = getTokenInfo();
    return tokenInfo != null ? tokenInfo.getUserID(): "";
  }

  public String getPassToken() {
    TokenInfo tokenInfo = getTokenInfo();
    return tokenInfo != null ? tokenInfo.getPassToken(): "";
  }

  public String getServiceToken() {
    TokenInfo tokenInfo = getTokenInfo();
    return tokenInfo != null ? tokenInfo.getServiceToken(): "";
  }
}
