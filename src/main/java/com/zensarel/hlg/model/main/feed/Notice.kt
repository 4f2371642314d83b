/*
 * Describes one notice entry read from JSON, whose keys match the property names. Only avatar has
 * a default, null, so it alone may be left out when the object is built. cover may hold null.
 * Every other property is a non-null value with no default.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Notice(
    @Json(name = "noticeId")
    val noticeId: String,
    @Json(name = "avatar")
    val avatar: List<AvatarMediaInfo>? = null,
    @Json(name = "uid")
    val uid: String,
    @Json(name = "cover")
    val cover: String?,
    @Json(name = "name")
    val name: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "time")
    val time: String,
    @Json(name = "action")
    val action: String,
    @Json(name = "followed")
    val followed: Boolean,
    @Json(name = "groupTitle")
    val groupTitle: String,
    @Json(name = "headScheme")
    val headScheme: String,
    @Json(name = "feedScheme")
    val feedScheme: String
)
