/*
 * Holds a response whose one field, qrBytes, is a required JSON string.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareResp(
    @Json(name = "qrBytes")
    val qrBytes: String
)
