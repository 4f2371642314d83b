/*
 * Models one page of work search results as Feed items, with a more-pages flag and the page
 * number.
 */
package com.zensarel.hlg.model.search

import com.zensarel.hlg.model.main.feed.Feed
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Items is non-null here, so Moshi's generated adapter throws when the key is missing.
 */
@JsonClass(generateAdapter = true)
data class SearchWorkResp(
    @Json(name = "hasMore")
    val hasMore: Boolean,
    @Json(name = "items")
    val items: List<Feed>,
    @Json(name = "pageNo")
    val pageNo: String
)
