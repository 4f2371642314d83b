package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Answer of the "all" tag search: one result group per kind (its type tells users, selected,
 * suggested or listed tags), each with its own page.
 */
@JsonClass(generateAdapter = true)
data class TagSearchAllResp(
    @Json(name = "results") val results: List<TagSearchResultList>? = null,
)
