/*
 * Holds one required string read from the shareUrl JSON key.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UserShareModel(
    @Json(name = "shareUrl")
    val shareUrl: String
)
