/*
 * Describes a share target with five required strings: title, subtitle, URL, icon URL and dialog
 * title, each bound to a JSON key of the same name.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareUrlModel(
    @Json(name = "title")
    val title:String,
    @Json(name = "subTitle")
    val subTitle:String,
    @Json(name = "shareUrl")
    val shareUrl:String,
    @Json(name = "iconUrl")
    val iconUrl:String,
    @Json(name = "dialogTitle")
    val dialogTitle:String,
)
