/*
 * Holds past search strings under the historyList key, in a list that callers can change in place.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchHistory(
    @Json(name = "historyList")
    val historyList: MutableList<String>
)
