/*
 * Holds lazily built Retrofit clients on the Azeroth network stack: api for YodaApiService, and
 * proxyApi for WebProxyApiService with timeout 30000. getApiWithTimeout builds a new client on
 * every call, with retry, signing, common parameters and API routing disabled and
 * WebCookieInterceptor added.
 */
package com.kwai.yoda.api

import com.kwai.middleware.azeroth.net.AzerothNetworkBuilder

/**
 * 说明： Retrofit Api
 *
 */
class YodaApi {
  companion object

  val api: YodaApiService by lazy {
    AzerothNetworkBuilder("Yoda")
        .setResponseType(1)
        .build()
        .buildApi(YodaApiService::class.java)
  }

  val proxyApi: WebProxyApiService by lazy {
    getApiWithTimeout(30000)
  }

  fun getApiWithTimeout(timeout: Long): WebProxyApiService {
    return AzerothNetworkBuilder("Yoda")
        .setRetry(false, 0)
        .enableSig(false)
        .enableCommonParam(false)
        .setTimeout(timeout)
        .addExtraInterceptor(WebCookieInterceptor())
        .enableApiRouter(false)
        .build()
        .buildApi(WebProxyApiService::class.java)
  }
}
