/*
 * Builds cookie strings and writes them into the WebView CookieManager to add, refresh or clear
 * the app's parameter cookies for a URL. Values come from CookieParamsHelper. Each cookie is
 * URL-encoded, scoped by getWildcardDomain and given an expiry from getExpireTime, where a null
 * value selects a time already past so the cookie is deleted. The two expiry strings are created
 * lazily and cached in static fields, so later cookies reuse the first computed times for the life
 * of the process.
 */
package com.kwai.yoda.cookie;

import android.content.Context;
import android.webkit.CookieManager;

import com.velbeno.utility.TextUtils;
import com.kwai.yoda.helper.SecurityHelper;
import com.kwai.yoda.util.NetUtil;
import com.kwai.yoda.util.StringUtil;
import com.kwai.yoda.util.YodaLogUtil;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

public class CookieInjectManager {
  private static final String TAG = "CookieInjectManager";

  /**
   * Filled as name, value, domain and expiry; the path is always the root.
   */
  private static final String COOKIE_FORMAT = "%s=%s; Domain=%s; Path=/; expires=%s";
  public static String sExpiresTime;
  public static String sAlreadyExpiredTime;

  public static void clearCookie(Context context, String url) {
    String expires = getExpireTime(true);
      try {
        final Map<String, String> extraParams = new HashMap<>();
        // Parameters are gathered here only to learn the extra keys added by custom processing.
        // Each fixed key and each extra key is then written with an empty value and a past expiry.
        CookieParamsHelper.processCookieParams(context, extraParams);
        for (String cookieKey : CookieParamsHelper.COOKIE_KEYS) {
          YodaLogUtil.d(TAG, "clear cookie: " + cookieKey);
          CookieManager.getInstance().setCookie(url, encodeWebCookie(cookieKey, "", url, expires));
        }

        for (Map.Entry<String, String> entry : extraParams.entrySet()) {
          if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
            YodaLogUtil.d(TAG, "clear cookie: " + entry.getKey());
            CookieManager.getInstance().setCookie(url, encodeWebCookie(entry.getKey(), "", url, expires));
          }
        }
      } catch (Throwable t) {
        t.printStackTrace();
      }
  }

  public static void setCookieSdkValue(Context context, String url, boolean isInCookieUrlList) {
    try {
      final Map<String, String> extraParams = new HashMap<>();
      if (isInCookieUrlList) {
        CookieParamsHelper.processCookieParams(context, extraParams);
      }

      for (String cookieKey : CookieParamsHelper.COOKIE_KEYS) {
        // remove takes each fixed key out of the map, leaving only other keys for
        // setCookieExtraValue. A missing value gets the past expiry and clears that cookie; this
        // happens for every key when isInCookieUrlList is false, because the map stays empty.
        String value = extraParams.remove(cookieKey);
        CookieManager.getInstance().setCookie(url, encodeWebCookie(cookieKey, value,
            url, getExpireTime(value == null)));
      }
      // With isInCookieUrlList false, the map is empty and setCookieExtraValue returns at once.
      setCookieExtraValue(url, extraParams, isInCookieUrlList);
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public static void setCookieExtraValue(String getFromCookieHostUrl,
                                         Map<String, String> extraParams,
                                         boolean controllable) {
    // Entries with an empty key are skipped, and an entry with a null value is written with the
    // past expiry.
    if (!controllable || extraParams == null) {
      return;
    }

    try {
      for (Map.Entry<String, String> entry : extraParams.entrySet()) {
        if (entry != null && !TextUtils.isEmpty(entry.getKey())) {
          YodaLogUtil.d(TAG, "add cookie: " + entry.getKey());
          CookieManager.getInstance().setCookie(getFromCookieHostUrl,
              encodeWebCookie(entry.getKey(), entry.getValue(), getFromCookieHostUrl,
                  getExpireTime(entry.getValue() == null)));
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
  }

  public static boolean securityInjectCookieUrl(String url, String host) {
    if (TextUtils.isEmpty(url) || TextUtils.isEmpty(host)) {
      return false;
    }

    // host is only checked for emptiness. Membership is decided by matching url against the
    // configured cookie host list.
    return NetUtil.checkHostInList(SecurityHelper.get().getCookieHostList(), url).mInList;
  }

  public static String getWildcardDomain(String url) {
    // 去掉开头的 "www"，保留前导点作为泛域名
    if (url.startsWith("www.")) {
      url = url.substring(3);
    }
    return url;
  }

  public static String encodeWebCookie(String name, String value, String url, boolean httpOnly) throws UnsupportedEncodingException {
    // This overload always uses the future expiry, whatever the value.
    if (sExpiresTime == null) {
      sExpiresTime = createExpiresTime();
    }
    return encodeWebCookie(name, value, url, httpOnly, sExpiresTime);
  }

  public static String encodeWebCookie(String name, String value, String url, boolean httpOnly, String expire) throws UnsupportedEncodingException {
    // Example: name did, value a b and httpOnly true yield did=a+b, because URLEncoder turns a
    // space into a plus, followed by the domain, Path=/, the expiry and ;HttpOnly. A null name or
    // value is encoded as an empty string.
    return StringUtil.format(
            COOKIE_FORMAT + (httpOnly ? ";HttpOnly" : ""),
            URLEncoder.encode(TextUtils.emptyIfNull(name), "UTF-8"),
            URLEncoder.encode(TextUtils.emptyIfNull(value), "UTF-8"),
            getWildcardDomain(url),
            expire
    );
  }

  public static String encodeWebCookie(String name, String value, String url, String expire)
          throws UnsupportedEncodingException {
    return encodeWebCookie(name, value, url, false, expire);
  }

  public static String getExpireTime(boolean expired) {
    if (expired) {
      if (sAlreadyExpiredTime == null) {
        sAlreadyExpiredTime = createAlreadyExpiredTime();
      }
      return sAlreadyExpiredTime;
    } else {
      if (sExpiresTime == null) {
        sExpiresTime = createExpiresTime();
      }
      return sExpiresTime;
    }
  }

  public static String createAlreadyExpiredTime() {
    DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    // Ten seconds before now, in GMT with US month names, so a cookie given this time is already
    // expired when set.
    return dateFormat.format(new Date(System.currentTimeMillis() - 10 * 1000));
  }

  public static String createExpiresTime() {
    DateFormat dateFormat = new SimpleDateFormat("d MMM yyyy HH:mm:ss 'GMT'", Locale.US);
    dateFormat.setTimeZone(TimeZone.getTimeZone("GMT"));
    Calendar ca = Calendar.getInstance();
    // One year after the first call, in the same format.
    ca.add(Calendar.YEAR, 1);
    return dateFormat.format(new Date(ca.getTimeInMillis()));
  }
}
