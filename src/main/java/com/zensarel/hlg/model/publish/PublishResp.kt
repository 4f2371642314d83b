/*
 * Wraps the single required itemId string read from a JSON response.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishResp(
    @Json(name = "itemId") val itemId: String
)
