/*
 * Named suggestion with an id and a mutable list of index entries, mapped from JSON by Moshi.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Suggestion(
    @Json(name = "name") val name: String,
    @Json(name = "suggestId") val suggestId: String,
    @Json(name = "index") val index: MutableList<SuggestionIndex>
)
