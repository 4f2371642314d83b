/*
 * Binds the JSON keys schemeUrl, cover and schemeTitle to non-null properties; none has a default,
 * so each key is required.
 */
package com.zensarel.hlg.model.main.feed

import com.zensarel.hlg.model.media.ImageInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchemeModelDto(
    @Json(name = "schemeUrl")
    val schemeUrl: String,
    @Json(name = "cover")
    val cover: ImageInfo,
    @Json(name = "schemeTitle")
    val schemeTitle: String
)
