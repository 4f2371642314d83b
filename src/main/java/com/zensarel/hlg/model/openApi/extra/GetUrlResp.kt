/*
 * Holds the optional URL string read from a JSON response.
 */
package com.zensarel.hlg.model.openApi.extra

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetUrlResp(
    @Json(name = "url")
    val url: String? = ""
)
