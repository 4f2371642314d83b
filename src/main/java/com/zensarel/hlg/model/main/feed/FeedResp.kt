/*
 * Holds one page of feed results, parsed by a Moshi adapter generated from the JsonClass
 * annotation.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so a name missing from the JSON takes the listed value; pageNo
 * becomes "0".
 */
@JsonClass(generateAdapter = true)
data class FeedResp(
    @Json(name = "columnType") val columnType: Int = 1,
    @Json(name = "data") val data: List<Feed>? = null,
    @Json(name = "hasMore") val hasMore: Boolean = false,
    @Json(name = "pageNo") val pageNo: String = "0",
    @Json(name = "recTimeStamp") val recTimeStamp: String = "0",
    @Json(name = "requestId") val requestId: String = "0",
    @Json(name = "noFeedPicUrl") val noFeedPicUrl: String? = null,
    @Json(name = "isExperimental") val isExperimental: Boolean = false,
    @Json(name = "recInfo") val recInfo: String? = null
)
