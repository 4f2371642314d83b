/*
 * Moshi data class, with a generated adapter, mapping JSON fields id and label to strings.
 */
package com.zensarel.hlg.ui.main.content.feed.recommend

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RecommendTab(
    @Json(name = "id") val id: String,
    @Json(name = "label") val label: String
)
