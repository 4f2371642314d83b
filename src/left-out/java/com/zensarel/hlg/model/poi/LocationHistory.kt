package com.zensarel.hlg.model.poi

import com.squareup.moshi.Json
import app.meta.signature.JsonClass

/**
 * historyList has no default, so JSON without that key fails to parse.
 */
@JsonClass(generateAdapter = true)
data class LocationHistory(
    @Json(name = "historyList")
    val historyList:List<LocationItem>
)
