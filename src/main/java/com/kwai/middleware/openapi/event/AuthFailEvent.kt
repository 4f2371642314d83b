package com.kwai.middleware.openapi.event

/**
 * 授权失败
 */
class AuthFailEvent(platform: String, @JvmField val stateCode: String, @JvmField val errorCode: Int, @JvmField val errorMsg: String = "") : OpenApiEvent(platform)
