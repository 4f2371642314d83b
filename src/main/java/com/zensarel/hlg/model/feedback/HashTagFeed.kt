/*
 * Pairs a HashTagIndexDto with a list of Feed items; hasMore, requestId and title have defaults,
 * so a JSON object may leave them out.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Feed

@JsonClass(generateAdapter = true)
data class HashTagFeed(
    @Json(name = "hashtagIndexDto")
    val hashTagIndexDto: HashTagIndexDto,
    @Json(name = "dataList")
    val dataList: List<Feed>,
    @Json(name = "hasMore")
    val hasMore: Boolean = true,
    @Json(name = "requestId")
    val requestId: String = "0",
    @Json(name = "title")
    val title: String? = null
)
