package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The user's own tag offered at the top of tag search results: its title, a subtitle, and the
 * ranges of the title that match the search text (start and end both inclusive).
 */
@JsonClass(generateAdapter = true)
data class DiyTag(
    @Json(name = "title") val title: String? = "",
    @Json(name = "subTitle") val subTitle: String? = "",
    @Json(name = "indexList") val indexList: List<MatchRange>? = null,
) {
    /** One matching range of the title, both ends inclusive. */
    data class MatchRange(val start: Int, val end: Int)
}
