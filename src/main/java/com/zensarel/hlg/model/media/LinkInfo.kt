/*
 * A link with its description and url, whose icon image is read from the JSON key imageInfo.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinkInfo(
    @Json(name = "imageInfo") val icon: ImageInfo,
    @Json(name = "desc") val desc: String,
    @Json(name = "url") val url: String,
)
