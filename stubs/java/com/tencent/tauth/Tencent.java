// Stands in for the QQ open SDK's Tencent entry (not served on Maven Central): there is no QQ app on
// this machine, so no session is ever valid and a login ends with the "QQ not installed" error. A
// share is handed to the QQ app, when one is installed, as an intent carrying the share's params.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class Tencent {

  /** The error code a login gets when the QQ app is not installed. */
  public static final int ERROR_QQ_NOT_INSTALLED = -6;

  private final String mAppId;
  private final Context mContext;
  private String mAccessToken;

  private Tencent(String appId, Context context) {
    mAppId = appId;
    mContext = context;
  }

  public static Tencent createInstance(String appId, Context context) {
    return new Tencent(appId, context);
  }

  public boolean isSessionValid() {
    return mAccessToken != null;
  }

  public String getAccessToken() {
    return mAccessToken;
  }

  public void logout(Context context) {
    mAccessToken = null;
  }

  public int login(Activity activity, String scope, IUiListener listener) {
    if (listener != null) {
      listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app id " + mAppId));
    }
    return ERROR_QQ_NOT_INSTALLED;
  }

  /** QQ's share screen gets the params (title, summary, targetUrl, image ...) as extras. */
  public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
    try {
      activity.getPackageManager().getPackageInfo("com.tencent.mobileqq", 0);
    } catch (PackageManager.NameNotFoundException e) {
      if (listener != null) {
        listener.onError(new UiError(ERROR_QQ_NOT_INSTALLED, "QQ is not installed", "app id " + mAppId));
      }
      return;
    }
    activity.startActivityForResult(new Intent()
        .setClassName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity")
        .putExtras(params).putExtra("appid", mAppId), 10103);
  }

  /** No QQ activity ever answers here, so there is no result to hand on. */
  public static boolean onActivityResultData(int requestCode, int resultCode, Intent data,
      IUiListener listener) {
    return false;
  }

  /** No QQ activity ever answers here, so there is no result to hand on. */
  public static boolean handleResultData(Intent data, IUiListener listener) {
    return false;
  }
}
