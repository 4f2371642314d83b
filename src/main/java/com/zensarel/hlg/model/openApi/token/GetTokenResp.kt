/*
 * Wraps a response code, message and token result. message defaults to empty, result to null, and
 * code has no default.
 */
package com.zensarel.hlg.model.openApi.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetTokenResp(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "result")
    val result: TokenServiceRespModel? = null
)
