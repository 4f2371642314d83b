/*
 * Pair of integers carried in JSON under the keys first and last.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SpanIndex(
    @Json(name = "first") val first: Int,
    @Json(name = "last") val last: Int
)
