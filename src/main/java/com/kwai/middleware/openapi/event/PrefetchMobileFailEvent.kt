package com.kwai.middleware.openapi.event

/**
 * 取号失败
 */
class PrefetchMobileFailEvent(platform: String, @JvmField val errorCode: Int, @JvmField val errorMsg: String = "") : OpenApiEvent(platform)
