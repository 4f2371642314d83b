/*
 * A response page of Author entries read from the likeAuthor key; pageNo and hasMore have no
 * defaults, so both are required.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChargeListResp(
    @Json(name = "likeAuthor") val data: List<Author> = emptyList(),
    @Json(name = "pageNo") val pageNo: String,
    @Json(name = "hasMore") val hasMore: Boolean
)
