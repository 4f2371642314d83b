/*
 * Models one page of hashtag search results, decoded from JSON by Moshi.
 */
package com.zensarel.hlg.model.search

import com.zensarel.hlg.model.main.feed.HashTagDetail
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The generated adapter leaves hashtags null when the key is absent.
 */
@JsonClass(generateAdapter = true)
data class SearchHashTagResp(
    @Json(name = "hasMore")
    val hasMore: Boolean,
    @Json(name = "hashtags")
    val hashTags: List<HashTagDetail>?,
    @Json(name = "pageNo")
    val pageNo: String
)
