/*
 * Reads three Weibo settings from the application's manifest meta-data on first use and caches
 * each in a public static field. It also checks whether the Weibo package is installed. A getter
 * reads the meta-data only while its cache is null or empty. When the value read is empty, the
 * getter throws NullPointerException, so a blank setting fails where it is first used instead of
 * being passed along.
 */
package com.kwai.middleware.openapi.weibo;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kwai.middleware.skywalker.ext.ContextExtKt;

/**
 * The Weibo app key, callback url and scope the app declares in its manifest meta-data, and
 * whether the Weibo app is installed.
 */
public final class WeiboHelper {

  public static final String WEIBO_PACKAGE = "com.sina.weibo";

  public static final String KEY_APP_KEY = "WEIBO_APP_KEY";

  public static final String KEY_APP_CALLBACK = "WEIBO_CALLBACK";

  public static final String KEY_APP_SCOPE = "WEIBO_SCOPE";

  /**
   * Caches for the three getters below. A getter stores the value it read before checking it. An
   * empty read therefore leaves the field empty, and the next call reads the meta-data again
   * instead of keeping the failure.
   */
  public static String sAppKey;

  public static String sAppCallback;

  public static String sAppScope;

  private WeiboHelper() {
  }

  /**
   * Returns s unchanged when it has at least one character. Both null and "" throw
   * NullPointerException carrying msg.
   */
  public static String checkNotNullOrEmpty(String s, String msg) {
    if (TextUtils.isEmpty(s)) {
      throw new NullPointerException(msg);
    }
    return s;
  }

  /**
   * Asks the PackageManager for the Weibo package's info with no flags; NameNotFoundException is
   * taken to mean the app is not installed.
   */
  public static boolean isAppInstalled(Context context) {
    try {
      context.getPackageManager().getPackageInfo(WEIBO_PACKAGE, 0);
      return true;
    } catch (PackageManager.NameNotFoundException e) {
      return false;
    }
  }

  /**
   * Once sAppKey is non-empty, the manifest is never read again for the life of the process.
   */
  public static String getAppKey(Context context) {
    if (TextUtils.isEmpty(sAppKey)) {
      sAppKey = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_KEY, "");
      checkNotNullOrEmpty(sAppKey, KEY_APP_KEY + " meta-data cannot be null or empty");
    }
    return sAppKey;
  }

  public static String getAppCallback(Context context) {
    if (TextUtils.isEmpty(sAppCallback)) {
      sAppCallback = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_CALLBACK, "");
      checkNotNullOrEmpty(sAppCallback, KEY_APP_CALLBACK + " meta-data cannot be null or empty");
    }
    return sAppCallback;
  }

  public static String getAppScope(Context context) {
    if (TextUtils.isEmpty(sAppScope)) {
      sAppScope = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_SCOPE, "");
      checkNotNullOrEmpty(sAppScope, KEY_APP_SCOPE + " meta-data cannot be null or empty");
    }
    return sAppScope;
  }
}
