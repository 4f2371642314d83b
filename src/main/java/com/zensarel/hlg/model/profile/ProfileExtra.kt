package com.zensarel.hlg.model.profile

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A missing or null "social" or "school" key in the JSON leaves the property null.
 */
@JsonClass(generateAdapter = true)
data class ProfileExtra(
    @Json(name = "social") val social: String? = null,
    @Json(name = "school") val school: String? = null
)
