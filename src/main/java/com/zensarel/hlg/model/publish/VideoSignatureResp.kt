/*
 * Wraps the single required uploadSignature string from a JSON response.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VideoSignatureResp(
    @Json(name = "uploadSignature") val uploadSignature: String
)
