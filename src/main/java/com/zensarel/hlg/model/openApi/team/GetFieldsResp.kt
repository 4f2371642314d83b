/*
 * code has no default, so a missing "code" key yields null; message and result fall back to "" and
 * null.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetFieldsResp(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "result")
    val result: List<ApiFieldModel>? = null
)
