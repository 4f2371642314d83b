/*
 * Holds a link card's icon, description and URL; absent JSON keys default to a null icon or empty
 * strings.
 */
package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishEditLinkModel(
    @Json(name = "imageInfo")
    val icon: ImageInfo? = null,
    @Json(name = "desc")
    val desc: String = "",
    @Json(name = "url")
    val url: String = ""
)
