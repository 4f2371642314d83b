/*
 * Adds a Cookie header to outgoing OkHttp requests. intercept passes the request host and full URL
 * to getCookie, which reads the WebView CookieManager for that URL. When nothing is stored and
 * CookieInjectManager allows injection, getCookie fills an ordered map through CookieParamsHelper
 * and joins it into a cookie string. A non-null result replaces any existing Cookie header;
 * otherwise the request proceeds unchanged.
 */
package com.kwai.yoda.api

import android.webkit.CookieManager
import com.kwai.middleware.azeroth.Azeroth2
import com.kwai.middleware.skywalker.ext.nullIfEmpty
import com.kwai.yoda.cookie.CookieInjectManager
import com.kwai.yoda.cookie.CookieParamsHelper
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 说明：Webview请求 Cookie 拦截器
 *
 */
class WebCookieInterceptor : Interceptor {

  companion object

  private fun getCookie(url: String?, cookieUrl: String?): String? {
    if (url.isNullOrEmpty() || cookieUrl.isNullOrEmpty()) {
      return null
    }

    val cookieManager = CookieManager.getInstance()
    var cookiesValue = cookieManager.getCookie(cookieUrl)

    if (cookiesValue.isNullOrEmpty()) {
      // 检查是否需要注入 Cookie
      if (CookieInjectManager.securityInjectCookieUrl(url, cookieUrl)) {
        // Insertion order is kept, so cookies are written in the order CookieParamsHelper added
        // them.
        val cookiesMap = LinkedHashMap<String, String>()
        CookieParamsHelper.processCookieParams(Azeroth2.appContext, cookiesMap)
        cookiesValue = cookiesMap.toCookieString()
      }
    }

    // An empty injected string becomes null, so intercept leaves the request's headers alone.
    return cookiesValue.nullIfEmpty()
  }

  private fun Map<String, String>.toCookieString(): String {
    if (isEmpty()) {
      return ""
    }

    return StringBuilder().apply {
      for ((key, value) in this@toCookieString) {
        append(key)
        append('=')
        append(value)
        // For {a=1, b=2} the loop builds "a=1;b=2;" before the trailing separator is dropped.
        append(";")
      }

      // 删除最后一个";"
      deleteCharAt(length - 1)
    }.toString()
  }

  override fun intercept(chain: Interceptor.Chain): Response {
    val originRequest = chain.request()
    val newRequestBuilder = originRequest.newBuilder()
    getCookie(
        originRequest.url.host,
        originRequest.url.toString()
    )?.let {
      // Removing first ensures only one Cookie header is sent.
      newRequestBuilder.removeHeader("Cookie")
      newRequestBuilder.addHeader("Cookie", it)
    }

    return chain.proceed(newRequestBuilder.build())
  }
}
