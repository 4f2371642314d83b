/*
 * Pairs a hashtag detail record with its list of cover images; both properties are declared
 * non-null.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)
data class HashTagRanking(
    @Json(name="hashtagIndexDto")
    val hashtagIndexDto: RankingHashTagDetail,
    @Json(name="covers")
    val covers: List<ImageInfo>
)
