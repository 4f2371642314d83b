/*
 * Holds a required pair of integer indexes read from JSON, a start and an end.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagIndex(
    /**
     * 开始索引
     */
    @Json(name = "first") val first: Int,
    /**
     * 结束索引
     */
    @Json(name = "last") val last: Int)
