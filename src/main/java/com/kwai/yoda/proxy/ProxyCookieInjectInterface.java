/*
 * Supplies extra cookies per host for WebViewHttpProxy's outgoing OkHttp requests.
 */
package com.kwai.yoda.proxy;

import java.util.List;

import okhttp3.Cookie;

public interface ProxyCookieInjectInterface {
    List<Cookie> injectCookie(String host);
}
