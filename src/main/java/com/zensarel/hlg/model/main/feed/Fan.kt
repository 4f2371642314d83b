/*
 * Wraps a single required author value under the JSON key "author".
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Fan(
    @Json(name = "author") val author: Author
)
