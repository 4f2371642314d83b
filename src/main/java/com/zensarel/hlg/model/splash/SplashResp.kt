/*
 * Pairs the splash list under data with a nullable config.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SplashResp(
    @Json(name = "data") val data: List<Splash>,
    @Json(name = "config") val config: SplashConfig?
)
