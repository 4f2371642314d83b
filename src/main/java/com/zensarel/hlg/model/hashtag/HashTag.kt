package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Both fields are required, and the adapter rejects a missing or null value.
 */
@JsonClass(generateAdapter = true)
data class HashTag(
    /**
     * 标签id
     */
    @Json(name = "hashtagId") val hashtagId: String,
    /**
     * 标签名称
     */
    @Json(name = "hashtagName") val hashtagName: String,
    @Json(name = "avatar") val avatar: com.zensarel.hlg.model.main.feed.AvatarMediaInfo? = null,
    @Json(name = "title") val title: String? = null,
    @Json(name = "hotCount") val hotCount: Long? = null,
    @Json(name = "feedCount") val feedCount: Long? = null,
    @Json(name = "name") val name: String? = null,
    @Json(name = "memberCount") val memberCount: Long? = null
)
