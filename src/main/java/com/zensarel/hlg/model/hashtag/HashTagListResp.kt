/*
 * Holds one page of hashtag groups, mapping the JSON key groups to data, which may be null.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagListResp(
    @Json(name = "hasMore")
    val hasMore: Boolean,
    @Json(name = "groups")
    val data: List<HashTagListItem>?,
    @Json(name = "pageNo")
    val pageNo: String,
)
