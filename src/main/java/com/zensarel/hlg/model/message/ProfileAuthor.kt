/*
 * Holds an author profile decoded from JSON. avatar is the only required field, the rest default
 * to an empty string or zero, and userId alone can be reassigned after construction.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import com.zensarel.hlg.model.main.feed.AvatarMediaInfo

@JsonClass(generateAdapter = true)
data class ProfileAuthor(
    @Json(name = "avatar")
    val avatar: AvatarMediaInfo,
    @Json(name = "nickName")
    val nickName: String = "",
    @Json(name = "userId")
    var userId: String = "",
    @Json(name = "followStatus")
    val followStatus: Int = 0,
    @Json(name = "followMeStatus")
    val followMeStatus: Int = 0,
)
