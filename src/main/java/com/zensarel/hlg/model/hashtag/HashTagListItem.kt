/*
 * Moshi-mapped hashtag list entry linking JSON keys to properties, including a follow flag and an
 * update time held as a Long.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.model.media.ImageInfo

/**
 * No property has a default, so each must be given on construction; only background and
 * hashtagAvatar may be null, and the counts are kept as strings.
 */
@JsonClass(generateAdapter = true)
data class HashTagListItem(
    @Json(name = "hashtagId")
    val hashTagId: String,
    @Json(name = "hashtagName")
    val hashTagName: String,
    @Json(name = "introduce")
    val introduce: String,
    @Json(name = "background")
    val background: ImageInfo?,
    @Json(name = "hashtagAvatar")
    val hashtagAvatar: AvatarMediaInfo?,
    @Json(name = "heatCount")
    val heatCount: String,
    @Json(name = "memberCount")
    val memberCount: String,
    @Json(name = "schema")
    val schema: String,
    @Json(name = "follow")
    val follow: Boolean,
    @Json(name = "itemUpdateTime")
    val itemUpdateTime: Long
) {
}
