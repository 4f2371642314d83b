/*
 * Holds the splash settings duration and showCount, both required when read from JSON.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashConfig(
    @Json(name = "duration") val duration: Long,
    @Json(name = "showCount") val showCount: Int
)
