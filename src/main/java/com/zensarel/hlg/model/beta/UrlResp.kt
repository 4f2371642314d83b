/*
 * Response with a "url" string that becomes "" when the key is absent.
 */
package com.zensarel.hlg.model.beta

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UrlResp(
    @Json(
        name = "url",
    )
    val url: String = "",
)
