/*
 * Share-success event carrying the platform name and the shareId that succeeded.
 */
package com.kwai.middleware.openapi.event

class ShareSuccessEvent(platform: String, @JvmField val shareId: String) : OpenApiEvent(platform)
