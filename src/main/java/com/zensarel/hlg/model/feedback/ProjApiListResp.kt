/*
 * API response envelope with a numeric code, a message and an optional ProjectMattersModel result.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjApiListResp(
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "result") val result: ProjectMattersModel? = null
)
