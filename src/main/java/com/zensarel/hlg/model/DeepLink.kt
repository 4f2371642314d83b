/*
 * Wraps one optional deep link string, which is null when absent or null in JSON.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeepLink(
    @Json(name = "deepLink") val deepLink: String?
)
