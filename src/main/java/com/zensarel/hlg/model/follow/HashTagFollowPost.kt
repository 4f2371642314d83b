/*
 * Request body carrying a hashtag id, stored in the property groupId, and an integer status.
 */
package com.zensarel.hlg.model.follow

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HashTagFollowPost (
    @Json(name = "hashtagId") val groupId : String,
    @Json(name = "status") val status : Int
)
