/*
 * Holds one page of HashTagSearch results, whose list may be null, plus a hasMore flag and a
 * string pageNo.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagSearchResp(@Json(name = "hasMore") val hasMore: Boolean,
                             @Json(name = "hashTags") val hashTags: List<HashTagSearch>?,
                             @Json(name = "pageNo") val pageNo: String)
