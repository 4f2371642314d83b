/*
 * Describes a hashtag search hit: id, name, a type defaulting to 0, and a list of start and end
 * index pairs. toHashTag keeps only the id and name, so the type and indexes are dropped.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagSearch(
    /**
     * 标签id
     */
    @Json(name = "hashtagId") val id: String,
    @Json(name = "type") val type: Int = 0,
    /**
     * 标签名称
     */
    @Json(name = "hashtagName") val name: String,
    @Json(name = "index") val hashTagIndex: List<HashTagIndex>
) {
    fun toHashTag(): HashTag {
        return HashTag(id, name)
    }
}
