/*
 * Describes a banner payload for Moshi: optional URL and next-schema strings, plus an integer
 * location that defaults to zero.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerConfigDto(
    @Json(name = "bannerUrl") val bannerUrl: String? = null,
    @Json(name = "nextSchema") val nextSchema: String? = null,
    @Json(name = "location") val location: Int = 0
)
