/*
 * Holds one page of follow recommendations: whether more exist, whether to show items, a numeric
 * request id and the recommended authors.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FollowRecommendUserResp(
    @Json(name = "hasMore") val hasMore: Boolean,
    @Json(name = "showItems") val showItems: Boolean,
    @Json(name = "requestId") val requestId: Int,
    @Json(name = "authors") val authors : List<FollowRecommend>,
)
