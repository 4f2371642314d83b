/*
 * Holds one feed media item: an Int type code, an id, and four optional detail objects that
 * default to null when the JSON omits them.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedMediaInfo(
    @Json(name = "mediaType") val mediaType: Int,
    @Json(name = "id") val id: String,
    @Json(name = "imageInfo") val imageInfo: ImageInfo? = null,
    @Json(name = "textInfo") val textInfo: TextInfo? = null,
    @Json(name = "videoInfo") val videoInfo: VideoInfo? = null,
    @Json(name = "linkInfo") val linkInfo: LinkInfo? = null
)
