/*
 * Holds a text string and an integer gravity, both required in JSON.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TextInfo(
    @Json(name = "text") val text: String,
    @Json(name = "gravity") val gravity: Int
)
