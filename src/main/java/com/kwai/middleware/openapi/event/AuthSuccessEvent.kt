package com.kwai.middleware.openapi.event

import com.kwai.middleware.openapi.auth.BaseAuthResponse

/**
 * 授权成功
 */
class AuthSuccessEvent(platform: String, @JvmField val stateCode: String, @JvmField val data: BaseAuthResponse) : OpenApiEvent(platform)
