/*
 * Holds one optional string, read from and written to the JSON key data.
 */
package com.zensarel.hlg.model.share

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ShareCopyLink(
    @Json(name = "data")
    val data:String?,
)
