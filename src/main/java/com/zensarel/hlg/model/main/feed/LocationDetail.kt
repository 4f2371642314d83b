/*
 * Moshi-mapped feed location entry: title and locationId must be present, while the background
 * image and both counts, held as strings, may be null.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)
data class LocationDetail(
    @Json(name = "title") val title: String,
    @Json(name = "locationId") val locationId: String,
    @Json(name = "background") val background: ImageInfo?,
    @Json(name = "itemCount") val itemCount: String?,
    @Json(name = "heatCount") val heatCount: String?,
)
