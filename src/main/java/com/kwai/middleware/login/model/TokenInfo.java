/*
 * Holds one user's tokens (user id, service token, security value and pass token), mapped from the
 * JSON keys in the annotations. It can also be filled from a raw reply whose service token sits
 * under a per-service key.
 */
package com.kwai.middleware.login.model;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * passport token info
 *
 */
public class TokenInfo implements Serializable {

  public static final long serialVersionUID = 2503935685089540478L;

  @SerializedName("userId")
  public String mUserID;

  @SerializedName("serviceToken")
  public String mServiceToken;

  @SerializedName("ssecurity")
  public String mSecurity;

  @SerializedName("passToken")
  public String mPassToken;

  /**
   * Matches the serialized name of mUserID.
   */
  public static final String KEY_USER_ID = "userId";

  public TokenInfo() {
  }

  public TokenInfo(String serviceToken, String security) {
    mServiceToken = serviceToken;
    mSecurity = security;
  }

  public TokenInfo(String serviceToken, String security, String userID, String passToken) {
    mServiceToken = serviceToken;
    mSecurity = security;
    mUserID = userID;
    mPassToken = passToken;
  }

  /**
   * Gson fills the annotated fields first. The service token is then replaced by the value of
   * serviceID plus _st: serviceID "abc" with {"abc_st":"t1"} gives t1, and a missing key gives "",
   * overriding any serviceToken key. If org.json cannot parse the text, the Gson result is
   * returned as is.
   */
  public static TokenInfo parseTokenFromResponse(final String serviceID, final String response) {
    TokenInfo info = new Gson().fromJson(response, TokenInfo.class);

    try {
      JSONObject jsonObject = new JSONObject(response);
      info.mServiceToken = jsonObject.optString(serviceID + "_st", "");
    } catch (JSONException e) {
      // 响应中可能含有令牌，不写入日志
      Log.d("auth", "parseTokenFromResponse failed.", e);
    }

    return info;
  }

  public String getServiceToken() {
    return mServiceToken;
  }

  public void setServiceToken(String serviceToken) {
    mServiceToken = serviceToken;
  }

  public String getSecurity() {
    return mSecurity;
  }

  public void setSecurity(String security) {
    mSecurity = security;
  }

  public String getUserID() {
    return mUserID;
  }

  public void setUserID(String userID) {
    mUserID = userID;
  }

  public String getPassToken() {
    return mPassToken;
  }

  public void setPassToken(String passToken) {
    mPassToken = passToken;
  }

  @Override
  public String toString() {
    // Builds a fresh Gson on each call and emits the fields under their serialized names.
    return new Gson().toJson(this);
  }
}
