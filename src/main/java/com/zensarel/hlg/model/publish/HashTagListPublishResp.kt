/*
 * Models a paged hashtag response with two nullable hashtag lists, a more-results flag and a page
 * number, the last two defaulting when absent.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTag

@JsonClass(generateAdapter = true)
data class HashTagListPublishResp(
    @Json(name = "hashtagShowDtoList") val hashTagShowDtoList: List<HashTag>?,
    @Json(name = "hashtagList") val hashTagList: List<HashTag>?,
    @Json(name = "hasMore") var hasMore: Boolean = false,
    @Json(name = "pageNo") val pageNo: String = "0"
)
