/*
 * Holds one page of hashtag rankings: showTime and pageNo as text, a hasMore flag, and a non-null
 * ranking list.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagRankResp(
    @Json(name = "showTime") val showTime: String,
    @Json(name = "pageNo") val pageNo: String,
    @Json(name = "hasMore") val hasMore: Boolean,
    @Json(name = "hashtagRanking") val hashtagRanking: List<HashTagRanking>,
)
