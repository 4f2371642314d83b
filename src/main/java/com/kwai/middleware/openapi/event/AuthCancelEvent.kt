package com.kwai.middleware.openapi.event

/**
 * 授权界面取消
 */
class AuthCancelEvent(platform: String, @JvmField val stateCode: String) : OpenApiEvent(platform)
