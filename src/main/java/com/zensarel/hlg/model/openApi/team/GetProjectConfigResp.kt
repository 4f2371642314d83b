/*
 * Response wrapper holding a numeric code, a message and a nested ProjectMattersModel result; only
 * code lacks a default, so it must always be passed.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetProjectConfigResp(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "result")
    val result: ProjectMattersModel? = null,
)
