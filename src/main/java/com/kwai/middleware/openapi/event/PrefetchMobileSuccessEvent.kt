package com.kwai.middleware.openapi.event

/**
 * 取号成功
 */
class PrefetchMobileSuccessEvent(platform: String, @JvmField val phoneNum: String) : OpenApiEvent(platform)
