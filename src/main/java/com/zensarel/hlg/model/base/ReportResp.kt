/*
 * Response holding a required "data" string; JSON without it fails to parse.
 */
package com.zensarel.hlg.model.base

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportResp(
    @Json(
        name = "data",
    )
    val data: String,
)
