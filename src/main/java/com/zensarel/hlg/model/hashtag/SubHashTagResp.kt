/*
 * Holds a list of HashTag items, a hasMore flag and a string pageNo, converted by
 * SubHashTagRespJsonAdapter.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubHashTagResp(@Json(name = "hashtagList") val hashTagList: List<HashTag>,
                          @Json(name = "hasMore") val hasMore: Boolean,
                          @Json(name = "pageNo") val pageNo: String)
