package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A page of hashtags.
 */
@JsonClass(generateAdapter = true)
data class SubGroupResp(
    @Json(name = "hashtagList")
    val hashTagList: List<HashTag>,
    @Json(name = "hasMore")
    val hasMore: Boolean,
    @Json(name = "pageNo")
    val pageNo: String
)
