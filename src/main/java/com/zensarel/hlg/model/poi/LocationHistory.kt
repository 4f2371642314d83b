/*
 * Wraps the mutable list of location items carried under the JSON key historyList.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationHistory(
    @Json(name = "historyList")
    val historyList: MutableList<LocationItem>
)
