// Stands in for the old Weibo SDK's Oauth2AccessToken (not served on Maven Central): the token, uid and
// expiry read from the values a Weibo sign-in returns.
package com.sina.weibo.sdk.auth;

import android.os.Bundle;
import android.text.TextUtils;

public class Oauth2AccessToken {
  private String mToken = "";
  private String mUid = "";
  private long mExpiresTime;

  public static Oauth2AccessToken parseAccessToken(Bundle values) {
    Oauth2AccessToken token = new Oauth2AccessToken();
    if (values != null) {
      token.mToken = values.getString("access_token", "");
      token.mUid = values.getString("uid", "");
      String expiresIn = values.getString("expires_in", "");
      if (!TextUtils.isEmpty(expiresIn)) {
        try {
          token.mExpiresTime = System.currentTimeMillis() + Long.parseLong(expiresIn) * 1000L;
        } catch (NumberFormatException ignored) {
          token.mExpiresTime = 0;
        }
      }
    }
    return token;
  }

  public boolean isSessionValid() {
    return !TextUtils.isEmpty(mToken);
  }

  public String getToken() {
    return mToken;
  }

  public String getUid() {
    return mUid;
  }

  public long getExpiresTime() {
    return mExpiresTime;
  }
}
