/*
 * Defines the values about the app, the device and the signed-in user that the middleware reads
 * through Azeroth. The Nullable markers on the passport token, security and pass token, and on the
 * intent factory, tell callers to check for null there.
 */
package com.kwai.middleware.azeroth.configs;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * The values about the app, the device and the signed-in user that every middleware reads through
 * Azeroth.get().getCommonParams().
 */
public interface InitCommonParams {

  Context getContext();

  boolean isLogined();

  String getUserId();

  String getPassportServiceID();

  /**
   * May be null, for example when no user is signed in; callers must check.
   */
  @Nullable
  String getPassportServiceToken();

  @Nullable
  String getPassportServiceSecurity();

  @Nullable
  String getPassportPassToken();

  boolean isTestMode();

  boolean isDebugMode();

  String getDeviceId();

  String getGlobalId();

  String getProductName();

  String getChannel();

  String getAppVersion();

  String getVersion();

  String getSysRelease();

  String getPlatform();

  String getLanguage();

  String getCountryIso();

  double getLatitude();

  double getLongitude();

  /**
   * A null result means no intent could be made for the uri.
   */
  @Nullable
  Intent createIntentWithAnyUri(Context activity, Uri uri, boolean newTask, boolean isSdk);
}
