/*
 * Moshi-mapped upload-token response: a required endpoint list and a required token string.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UploadTokenResp(
    @Json(name = "endpointList")
    val endPointList: List<Endpoint>,
    @Json(name = "token")
    val token: String
)
