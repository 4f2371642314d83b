package com.zensarel.hlg.model.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Header image information for invite card
 */
@JsonClass(generateAdapter = true)
data class InviteHead(
    @Json(name = "url") val url: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int
)
