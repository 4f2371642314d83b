package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The IM conversation of an author, as the profile response gives it: targetId is the chat peer.
 */
@JsonClass(generateAdapter = true)
data class ImConversationDto(
    @Json(name = "targetId") val targetId: String? = null,
)
