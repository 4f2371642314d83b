/*
 * Holds one material entry read from the JSON keys url, height and width, all required.
 */
package com.zensarel.hlg.model.splash

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MaterialInfo(
    @Json(name = "url") val url: String,
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int
)
