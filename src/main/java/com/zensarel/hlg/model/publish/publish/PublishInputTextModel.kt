/*
 * Holds a text value and its integer gravity, and both are required.
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishInputTextModel(
    @Json(name = "text")
    val text: String,
    @Json(name = "gravity")
    val gravity:Int
)
