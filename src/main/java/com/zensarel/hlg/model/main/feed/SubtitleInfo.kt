/*
 * Holds four required float ratios, each read from the JSON key of the same name, with no
 * defaults.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubtitleInfo(
    @Json(name = "leftRatio")
    val leftRatio: Float,

    @Json(name = "topRatio")
    val topRatio: Float,

    @Json(name = "widthRatio")
    val widthRatio: Float,

    @Json(name = "heightRatio")
    val heightRatio: Float
)
