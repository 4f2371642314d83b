package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.AvatarMediaInfo
import com.zensarel.hlg.model.media.ImageInfo

/**
 * 消息卡片模型
 */
@JsonClass(generateAdapter = true)
data class MessageCardModel(
    @Json(name = "model") val model: Int,
    @Json(name = "cover") val cover: ImageInfo? = null,
    @Json(name = "pTitle") val pTitle: String,
    @Json(name = "pid") val pid: String? = null,
    @Json(name = "avatar") val avatar: AvatarMediaInfo? = null,
    @Json(name = "timeStamp") val timeStamp: String? = null,
    @Json(name = "commentNumDesc") val commentNumDesc: String? = null,
    @Json(name = "redPointNum") val redPointNum: Int,
    @Json(name = "redPointType") val redPointType: Int,
    @Json(name = "commentDetailList") val commentDetailList: List<MessageCommentDetail>? = null,
    @Json(name = "authorName") val authorName: String? = null,
    @Json(name = "desc") val desc: String? = null,
    @Json(name = "avatarList") val avatarList: List<String>? = null,
    @Json(name = "isNoItemUser") val isNoItemUser: Boolean? = false,
    @Json(name = "userId") val userId: String? = null
)
