package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Body of adding a custom (DIY) tag: the tag's text, under the same key a sticker's name has, and
 * the user who adds it.
 */
@JsonClass(generateAdapter = true)
data class CreateTagReqBody(
    @Json(name = "content") val content: String,
    @Json(name = "userId") val userId: String?
)
