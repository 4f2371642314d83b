package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The answer to adding a user's own hashtag (hashtag/v1/addUgcTag): code 0 on success with the new
 * hashtag's id in data, else the server's message.
 */
@JsonClass(generateAdapter = true)
data class HashTagCreateResp(
    @Json(name = "code") val code: Int,
    @Json(name = "result") val result: Int? = null,
    @Json(name = "message") val message: String? = null,
    @Json(name = "data") val data: HashTagCreateData? = null
)

/** The hashtag just added. */
@JsonClass(generateAdapter = true)
data class HashTagCreateData(
    @Json(name = "id") val id: String
)
