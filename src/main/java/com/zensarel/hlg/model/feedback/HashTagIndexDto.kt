/*
 * Holds one hashtag's id, name, introduction text and avatar, read from the JSON keys hashtagId,
 * hashtagName, introduce and hashtagAvatar; none of the four may be null.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo as HashTagAvatar

@JsonClass(generateAdapter = true)
data class HashTagIndexDto(
    @Json(name = "hashtagId")val hashTagId: String,
    @Json(name = "hashtagName")val hashTagName: String,
    @Json(name = "introduce")val introduce: String,
    @Json(name = "hashtagAvatar")val hashTagAvatar: HashTagAvatar,
)
