package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * label defaults to empty. A missing taskId still parses, as null.
 */
@JsonClass(generateAdapter = true)
data class ImageInfo(
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "url") val url: String,
    @Json(name = "label") val label: String = "",
    @Json(name = "taskId") val taskId: String?
)
