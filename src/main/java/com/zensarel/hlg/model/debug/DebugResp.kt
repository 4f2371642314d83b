/*
 * Holds the single required string that a debug response carries under the key data.
 */
package com.zensarel.hlg.model.debug

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DebugResp(
    @Json(name = "data")
    val data: String
)
