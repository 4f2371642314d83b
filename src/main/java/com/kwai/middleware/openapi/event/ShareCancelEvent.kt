/*
 * Share-cancel event carrying the platform name and the shareId it refers to.
 */
package com.kwai.middleware.openapi.event

class ShareCancelEvent(platform: String, @JvmField val shareId: String) : OpenApiEvent(platform)
