/*
 * Models one page of an author ranking: header media, paging state, the ranked authors and the
 * current user's own entry and rank.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

@JsonClass(generateAdapter = true)
data class AuthorRankResp(
    @Json(name = "showTime") val showTime: String,
    @Json(name = "head") val head: AvatarMediaInfo,
    @Json(name = "pageNo") val pageNo: String,
    @Json(name = "hasMore") val hasMore: Boolean,
    @Json(name = "userRank") val userRank: Int,
    @Json(name = "authorRanking") val authorRanking: List<AuthorRanking>,
    @Json(name = "userInfo") val userInfo: AuthorRanking,
)
