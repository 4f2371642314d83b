/*
 * Holds one discovery entry: an integer type plus optional user and hashtag ranking lists, which
 * may be null.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Discovery(
    @Json(name="type")
    val type:Int,
    @Json(name="userRanking")
    val authorRankingList:List<AuthorRanking>?,
    @Json(name="hashtagRanking")
    val hashTagRankingListDetail:List<HashTagRanking>?,
)
