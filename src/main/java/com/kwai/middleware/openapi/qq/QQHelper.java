/*
 * Each getter reads its callback, app id or scope from app meta-data through ContextExtKt and
 * caches it in a static field. When the value is empty, the getter throws NullPointerException via
 * checkNotNullOrEmpty. An empty value still counts as uncached, so the next call retries the
 * lookup. checkQQVersion separately reads the version of the installed com.tencent.mobileqq
 * package.
 */
package com.kwai.middleware.openapi.qq;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.kwai.middleware.skywalker.ext.ContextExtKt;

public final class QQHelper {

  public static final String QQ_PACKAGE = "com.tencent.mobileqq";

  public static final String KEY_APP_CALLBACK = "QQ_CALLBACK";

  public static final String KEY_APP_ID = "QQ_APP_ID";

  public static final String KEY_APP_SCOPE = "QQ_SCOPE";

  public static String sAppKey;

  public static String sAppScope;

  public static String sAppCallback;

  public static final String TENCENT_FORWARD_AVAILABLE = "tencent_forward_available";

  /**
   * Throws NullPointerException carrying msg for a null or empty s; otherwise returns s unchanged.
   */
  public static String checkNotNullOrEmpty(String s, String msg) {
    if (TextUtils.isEmpty(s)) {
      throw new NullPointerException(msg);
    }
    return s;
  }

  /**
   * True only when the major version is above 4, or is 4 with a minor of at least 1: 4.1 and 5.0
   * pass, while 4.0.9 and 3.9 fail.
   */
  public static boolean checkQQVersion(Context context) {
    PackageManager manager = context.getPackageManager();
    PackageInfo info = null;
    try {
      // A missing package leaves info null, which gives false.
      info = manager.getPackageInfo("com.tencent.mobileqq", 0);
    } catch (PackageManager.NameNotFoundException e) {

    }

    if (info != null) {
      String version = info.versionName;
      try {
        String[] temp = version.split("\\.");
        if (Integer.parseInt((temp[0])) > 4) {
          return true;
        } else if (Integer.parseInt((temp[0])) == 4) {

          if (Integer.parseInt((temp[1])) >= 1) {
            return true;
          } else {
            return false;
          }
        } else {
          return false;
        }
      } catch (Exception e) {
        // A null versionName, a non-numeric part, or a bare 4 with no dot (temp[1] out of bounds)
        // all end here as false.
        return false;
      }
    } else {
      return false;
    }
  }

  public static String getAppCallback(Context context) {
    if (TextUtils.isEmpty(sAppCallback)) {
      sAppCallback = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_CALLBACK, "");
      checkNotNullOrEmpty(sAppCallback, KEY_APP_CALLBACK + " meta-data cannot be null or empty");
    }
    return sAppCallback;
  }

  public static String getAppId(Context context) {
    if (TextUtils.isEmpty(sAppKey)) {
      String metaDataAppId = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_ID, "");
      // drop the 7-character prefix of the meta-data value
      try {
        // A value under 7 characters, or a null one, throws here and the exception is swallowed,
        // so sAppKey keeps its null or empty value and the check below throws; exactly 7
        // characters gives an empty key, which throws too.
        sAppKey = metaDataAppId.substring(7);
      } catch (Exception e) {}
      checkNotNullOrEmpty(sAppKey, KEY_APP_ID + " meta-data cannot be null or empty");
    }
    return sAppKey;
  }

  public static String getAppScope(Context context) {
    if (TextUtils.isEmpty(sAppScope)) {
      sAppScope = ContextExtKt.getAppMetaDataAsString(context, KEY_APP_SCOPE, "");
      checkNotNullOrEmpty(sAppScope, KEY_APP_SCOPE + " meta-data cannot be null or empty");
    }
    return sAppScope;
  }

}
