/*
 * Holds one hashtag's chat summary for Moshi to parse: its id, the unread count as a string, the
 * total count, an open flag that defaults to false, and its comments.
 */
package com.zensarel.hlg.ui.components.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagChatData constructor(
    @Json(name = "hashtagId")
    val hashtagId: String,//话题id
    @Json(name = "unreadNum")
    val unreadNum: String,//未读消息数量
    @Json(name = "commentCount")
    val commentCount: Int,//总消息数量
    @Json(name = "open")
    val open: Boolean=false,//是否打开
    @Json(name = "commentList")
    val commentList: List<HashTagComment>,//评论列表
)
