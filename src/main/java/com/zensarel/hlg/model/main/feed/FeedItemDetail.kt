/*
 * Holds a feed item's likers, like count, like and download flags and an optional upSchema; Moshi
 * generates its adapter for these JSON keys.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedItemDetail(
    @Json(name = "likeAuthor") val authorList: List<Author> = emptyList(),
    @Json(name = "likeNum") val likeNum: String,
    @Json(name = "like") val like: Boolean,
    @Json(name = "downloadStatus") val downloadStatus: Boolean,
    @Json(name = "upSchema") val upSchema: String? = null
)
