/*
 * Holds one invite record read from JSON, with each property bound by @Json to the key of the same
 * name.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Author

/**
 * Only invitedUserId and shareText are nullable; InviteCardJsonAdapter rejects a missing or null
 * value for every other property.
 */
@JsonClass(generateAdapter = true)
data class InviteCard(
    @Json(name = "id") val id: Int,
    @Json(name = "userId") val userId: String,
    @Json(name = "invitationCode") val invitationCode: String,
    @Json(name = "invitedUserId") val invitedUserId: String?,

    @Json(name = "createTime") val createTime: String,
    @Json(name = "updateTime") val updateTime: String,

    @Json(name = "codeType") val codeType: Int,
    @Json(name = "codeStatus") val codeStatus: Int,

    @Json(name = "wxUrl") val wxUrl: String,
    @Json(name = "head") val head: InviteHead,

    @Json(name = "author") val author: Author,

    @Json(name = "shareText") val shareText: String?
)
