package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The tags the user picked in tag search, most recent last; kept as JSON by the history manager.
 */
@JsonClass(generateAdapter = true)
data class TagSearchHistory(
    @Json(name = "historyList") val historyList: MutableList<TagSticker>
)
