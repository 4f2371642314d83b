/*
 * Holds the hot search strings that Moshi decodes from the hots JSON key.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHotResp(
    @Json(name = "hots")
    val hots: List<String>
)
