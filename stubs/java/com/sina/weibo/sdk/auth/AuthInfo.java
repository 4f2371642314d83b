// Stands in for the old Weibo SDK's AuthInfo (not served on Maven Central): the app key, redirect url and scope of a sign-in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
  private final String mAppKey;
  private final String mRedirectUrl;
  private final String mScope;

  public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    mAppKey = appKey;
    mRedirectUrl = redirectUrl;
    mScope = scope;
  }

  public String getAppKey() {
    return mAppKey;
  }
}
