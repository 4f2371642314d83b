/*
 * Supplies the InitCommonParams values the system can provide: app version, OS release, platform,
 * language and country, plus defaults for the rest. The subclass supplies the context, user,
 * device, product and channel values. getContext must work before getAppVersion is called.
 */
package com.kwai.middleware.azeroth.configs;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;

import java.util.Locale;

/**
 * The device and package values read from the system; the app supplies the user, channel and
 * product ones. Without a location the coordinates are 0.
 */
public abstract class DefaultInitCommonParams implements InitCommonParams {

  @Override
  public boolean isDebugMode() {
    // Debug mode follows test mode unless a subclass overrides it.
    return isTestMode();
  }

  @Override
  public String getGlobalId() {
    return "";
  }

  @Override
  public String getAppVersion() {
    try {
      Context context = getContext();
      // A missing package or any other exception gives "", and so does a null versionName.
      PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
      return info.versionName == null ? "" : info.versionName;
    } catch (Exception e) {
      return "";
    }
  }

  @Override
  public String getVersion() {
    return getAppVersion();
  }

  @Override
  public String getSysRelease() {
    // Example: a release string of "12" gives "Android_12".
    return "Android_" + Build.VERSION.RELEASE;
  }

  @Override
  public String getPlatform() {
    return "ANDROID_PHONE";
  }

  @Override
  public String getLanguage() {
    // The default locale is read on every call, so the value follows locale changes.
    return Locale.getDefault().getLanguage();
  }

  @Override
  public String getCountryIso() {
    return Locale.getDefault().getCountry();
  }

  @Override
  public double getLatitude() {
    return 0;
  }

  @Override
  public double getLongitude() {
    return 0;
  }

  @Override
  public Intent createIntentWithAnyUri(Context activity, Uri uri, boolean newTask, boolean isSdk) {
    // Returns null, which means no intent; the interface marks this result as nullable.
    return null;
  }
}
