/*
 * Holds a single flag that defaults to false when the JSON omits it.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShowDot(
    @Json(name = "hasMore")
    val hasMore: Boolean = false,
)
