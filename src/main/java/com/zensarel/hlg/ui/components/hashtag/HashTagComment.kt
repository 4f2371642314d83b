/*
 * Holds one hashtag comment as its id and its text, read and written as JSON through Moshi.
 */
package com.zensarel.hlg.ui.components.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagComment(
    @Json(name = "commentId") val commentId: String,
    @Json(name ="comment") val comment:String
)
