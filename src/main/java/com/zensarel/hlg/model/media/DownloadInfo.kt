/*
 * Holds one download entry mapped from JSON by Moshi; only format may be null or missing.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DownloadInfo(
    @Json(name = "downloadUrl") val downloadUrl: String,
    @Json(name = "size") val size: String,
    @Json(name = "waterStatus") val waterStatus: Int,
    @Json(name = "format") val format: String?
)
