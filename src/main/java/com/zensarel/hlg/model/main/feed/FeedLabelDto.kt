/*
 * Holds one feed label's type, name and font color, read from and written to JSON under matching
 * keys.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedLabelDto(
    @Json(name = "labelType")
    val labelType: Int,
    @Json(name = "labelName")
    val labelName: String,
    @Json(name = "fontColor")
    val fontColor: String,
)
