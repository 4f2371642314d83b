package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Neither field has a default, so an absent key and an explicit null both yield null.
 */
@JsonClass(generateAdapter = true)
data class PublicProfileResp(
    @Json(name = "result") val result: Int?,
    @Json(name = "userPublicProfile") val publicProfile: PublicProfile?,
)
