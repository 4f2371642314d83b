/*
 * Describes one share or forward target: keys and ids for routing and logging, display resources,
 * availability, and how media is prepared (watermark, square crop). Implementers must supply most
 * properties, while the icon URI, circular icon, package name, text and edit-before-forward have
 * defaults.
 */
package com.velbeno.gifshow.share

import com.velbeno.gifshow.model.SharePlatformData
import com.velbeno.gifshow.plugin.impl.SharePlugin.KwaiOp

interface ForwardPlatform {
    @SharePlatformData.SharePlatform
    val platformKey: String

    val shareChannel: Int

    val op: KwaiOp

    val urlKey: String

    val shareCC: String?

    val platformName: String?

    val textResId: Int

    val iconResId: Int

    val available: Boolean

    val platformLogId: Int

    val realTimePlatformLogId: Int

    fun getIconUri(): String {
        return ""
    }

    val iconCircle: Boolean
        get() = false

    val addWatermark: Boolean

    val crop2Square: Boolean

    fun getPackageName(): String? {
        return null
    }

    val text: String?
        get() = ""

    val editBeforeForward: Boolean
        get() = false
}
