/*
 * Carries a decoded JSON object with the integer unCalCommentNum, the hasMore flag and a list of
 * MessageCardModel entries; every field is required.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCardResp(
    @Json(name = "unCalCommentNum")
    val unCalCommentNum:Int,
    @Json(name = "hasMore")
    val hasMore:Boolean,
    @Json(name = "cardList")
    val cardList:List<MessageCardModel>,
)
