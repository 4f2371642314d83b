/*
 * Holds an avatar image url with optional height and width, read and written through
 * AvatarMediaInfoJsonAdapter.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AvatarMediaInfo(
    @Json(name = "height")
    val height: Int?,
    @Json(name = "width")
    val width: Int?,
    @Json(name = "url")
    val url: String
)
