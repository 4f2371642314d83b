/*
 * Response with a required "flag" boolean; JSON without it fails to parse.
 */
package com.zensarel.hlg.model.beta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyResp(
    @Json(
        name = "flag",
    )
    val flag: Boolean,
)
