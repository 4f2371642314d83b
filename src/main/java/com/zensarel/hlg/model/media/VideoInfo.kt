/*
 * Describes a video by integer height and width and a url string, all required.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoInfo(@Json(name = "height") val height: Int, @Json(name = "width") val width: Int, @Json(name = "url") val url: String)
