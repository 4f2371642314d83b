/*
 * Holds the hashtag fields read from JSON. Only background may be null or absent, and heatCount is
 * kept as a string rather than a number.
 */
package com.zensarel.hlg.model.discovery

import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RankingHashTagDetail(
    @Json(name = "hashtagName") val hashTagName: String,
    @Json(name = "hashtagId") val hashTagId: String,
    @Json(name = "introduce") val introduce: String,
    @Json(name = "background") val background: AvatarMediaInfo?,
    @Json(name = "heatCount") val heatCount: String
)
