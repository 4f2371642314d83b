// Stands in for the old Weibo SDK's SsoHandler (not served on Maven Central): there is no Weibo app on
// this machine, so a client sign-in fails at once with "Weibo is not installed".
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
  private final Activity mActivity;
  private final AuthInfo mAuthInfo;

  public SsoHandler(Activity activity, AuthInfo authInfo) {
    mActivity = activity;
    mAuthInfo = authInfo;
  }

  public void authorizeClientSso(WeiboAuthListener listener) {
    if (listener != null) {
      listener.onWeiboException(new WeiboException("Weibo is not installed"));
    }
  }

  /** No Weibo activity ever answers here, so there is no result to hand on. */
  public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
  }
}
