/*
 * Holds one page of location items, with a more-pages flag and a page number that default when
 * absent.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInfos(
    @Json(name = "hasMore")
    val hasMore: Boolean? = false,
    @Json(name = "list")
    val list: Array<LocationItem>?,
    @Json(name = "pageNo")
    val pageNo: String = "0",
)
