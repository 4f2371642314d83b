/*
 * Response holding one url string, empty when the key is missing.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUrlResp(
    @Json(name = "url") val url: String? = ""
)
