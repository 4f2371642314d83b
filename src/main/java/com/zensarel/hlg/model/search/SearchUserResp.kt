/*
 * Models one page of user search results as Author entries, with a more-pages flag and the page
 * number as a string.
 */
package com.zensarel.hlg.model.search

import com.zensarel.hlg.model.main.feed.Author
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchUserResp(
    @Json(name = "hasMore")
    val hasMore: Boolean,
    @Json(name = "users")
    val users: List<Author>?,
    @Json(name = "pageNo")
    val pageNo: String
)
