/*
 * Describes one page of hashtag members; data falls back to an empty list when the JSON omits it.
 */
package com.zensarel.hlg.model.hashtag

import com.zensarel.hlg.model.main.feed.Fan
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagMemberListResp(
    @Json(name = "data")
    val data: List<Fan> = emptyList(),
    @Json(name = "pageNo")
    val pageNo: String,
    @Json(name = "hasMore")
    val hasMore: Boolean
)
