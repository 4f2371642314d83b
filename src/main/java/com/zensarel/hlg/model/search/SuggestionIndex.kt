/*
 * Two integers plus the matched text, read from the JSON keys first, last and matchedText.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SuggestionIndex(
    @Json(name = "first") val first: Int,
    @Json(name = "last") val last: Int,
    @Json(name = "matchedText") val matchedText: String
)
