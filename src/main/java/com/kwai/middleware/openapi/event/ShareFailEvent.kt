/*
 * Share-failure event carrying platform, shareId, an error code and an optional message.
 */
package com.kwai.middleware.openapi.event

class ShareFailEvent(platform: String, @JvmField val shareId: String, @JvmField val errorCode: Int, @JvmField val errorMsg: String = "") : OpenApiEvent(platform)
