/*
 * Holds a combined search result that Moshi reads from the JSON keys userRes, hashTagRes and
 * itemRspDto, each required.
 */
package com.zensarel.hlg.model.search

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.FeedResp

@JsonClass(generateAdapter = true)
data class SearchAllResp(
    @Json(name="userRes")
    val userResp: SearchUserResp,
    @Json(name="hashTagRes")
    val hashTagResp: SearchHashTagResp,
    @Json(name="itemRspDto")
    val itemRepDto: FeedResp
)
