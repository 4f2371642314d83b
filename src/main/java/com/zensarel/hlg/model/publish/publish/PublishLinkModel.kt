/*
 * Holds a link's icon, description and url, all required. The icon property reads the JSON key
 * "imageInfo".
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)
data class PublishLinkModel(
    @Json(name = "imageInfo")
    val icon: ImageInfo,
    @Json(name = "desc")
    val desc: String,
    @Json(name = "url")
    val url: String
)
