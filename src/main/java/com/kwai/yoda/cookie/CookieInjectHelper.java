/*
 * Prepares the WebView cookie store for a page URL and hands a callback the page host plus the
 * security-policy verdict for that URL. setCookie uses this to write a caller-supplied cookie map
 * onto that host through CookieInjectManager.setCookieExtraValue, which writes nothing when the
 * verdict is false. After the callback, cookies are persisted using the mechanism that fits the
 * Android version.
 */
package com.kwai.yoda.cookie;

import android.content.Context;
import android.os.Build;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import com.velbeno.utility.NetworkUtils;
import com.velbeno.utility.TextUtils;
import com.kwai.yoda.bridge.YodaBaseWebView;
import com.kwai.yoda.util.YodaLogUtil;

import java.util.Map;

public class CookieInjectHelper {
  public static final String TAG = "CookieInjectHelper";

  public static void setCookie(YodaBaseWebView webView, String url, Map<String, String> dfpCookieMap) {
    // The second lambda argument is the host from NetworkUtils.getHost, not the full URL.
    performSetCookieValue(webView, url, (allowCookie, getFromCookieHostUrl) ->
        CookieInjectManager.setCookieExtraValue(getFromCookieHostUrl, dfpCookieMap, allowCookie));
  }

  public static void performSetCookieValue(YodaBaseWebView webView, String url,
      Consumer<Boolean, String> consumer) {
    if (TextUtils.isEmpty(url)) {
      return;
    }
    String host;
    boolean allowCookie;
    Context context;
    // Any exception while resolving the host, checking the policy or reading the context aborts
    // before the cookie store is touched.
    try {
      host = NetworkUtils.getHost(url);
      allowCookie = webView.getSecurityPolicyChecker().checkCookie(url);
      if (webView == null) {
        return;
      }
      context = webView.getContext();
      if (context == null) {
        return;
      }
    } catch (Exception e) {
      YodaLogUtil.e("CookieInjectHelper setCookie error : ", e.getMessage());
      return;
    }
    try {
      // createInstance must run before CookieSyncManager.getInstance on older versions.
      // Third-party cookies are allowed for this WebView from Lollipop on.
      CookieSyncManager.createInstance(context);
      CookieManager cookieManager = CookieManager.getInstance();
      cookieManager.setAcceptCookie(true);
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
        cookieManager.setAcceptThirdPartyCookies(webView, true);
      }
      if (consumer != null) {
        consumer.accept(allowCookie, host);
      }
      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
        CookieSyncManager.getInstance().sync();
      } else {
        CookieManager.getInstance().flush();
      }
    } catch (Throwable t) {
      try {
        t.printStackTrace();
      } catch (Exception e) {
        YodaLogUtil.e("CookieInjectHelper setCookie error : ", e.getMessage());
      }
    }
  }

  /**
   * Two-argument callback. performSetCookieValue passes the policy verdict first and the host
   * second.
   */
  public interface Consumer<T, F> {
    void accept(T sec, F thr);
  }
}
