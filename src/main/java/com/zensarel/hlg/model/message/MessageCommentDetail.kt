/*
 * Models one comment decoded from JSON. Six fields are required, while userName, replyUserId,
 * replyUserName and atReplyUserId are nullable and default to null when their key is absent.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCommentDetail(
    @Json(name = "commentId")
    val commentId:String,
    @Json(name = "commentUserId")
    val commentUserId:String,
    @Json(name = "commentContent")
    val commentContent:String,
    @Json(name = "userName")
    val userName:String? = null,
    @Json(name = "commentType")
    val commentType:Int,
    @Json(name = "timeStamp")
    val timeStamp:String,
    @Json(name = "replyUserId")
    val replyUserId:String? = null,
    @Json(name = "replyUserName")
    val replyUserName:String? = null,
    @Json(name = "atReplyUserId")
    val atReplyUserId:String? = null,
    @Json(name = "isRead")
    val isRead:Boolean,
)
