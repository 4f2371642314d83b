/*
 * Holds a hashtag's details as decoded from JSON; the @Json names map the hashtagId key onto the
 * hashTagId property, the only key that differs from its property name.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.ImageInfo

/**
 * Only bgColor, background and nameIndex may be null.
 */
@JsonClass(generateAdapter = true)
data class HashTagDetail(
    @Json(name = "hashtagId")
    val hashTagId: String,
    @Json(name = "hashtagName")
    val hashtagName: String,
    @Json(name = "author")
    val author: Author,
    @Json(name = "bgColor")
    val bgColor: String?,
    @Json(name = "introduce")
    val introduce: String,
    @Json(name = "background")
    val background: ImageInfo?,
    @Json(name = "heatCount")
    val heatCount: String,
    @Json(name = "memberCount")
    val memberCount: String,
    @Json(name = "nameIndex")
    val nameIndex: List<HashTagIndex>?
)
