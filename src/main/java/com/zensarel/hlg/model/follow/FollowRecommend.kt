/*
 * Pairs one recommended author with a mutable list of that author's feed items and an optional
 * text explaining the recommendation.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.main.feed.Feed

@JsonClass(generateAdapter = true)
data class FollowRecommend(
    @Json(name = "author") val author: Author,
    @Json(name = "itemList") val itemList: MutableList<Feed>,
    @Json(name = "reasonDesc") val reasonDesc: String?,
)
