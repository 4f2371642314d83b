/*
 * Holds one filter's settings as read from or written to JSON, with "filterName" mapped to name;
 * every property has a default.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FilterParams(
    @Json(name = "filterName") val name: String = "",
    @Json(name = "resourceName") var resourceName: String = "",
    @Json(name = "resource") val resource: String = "",
    @Json(name = "icon") val icon: String = "",
    @Json(name = "priority") val priority: Int = 0,
    @Json(name = "dimension") val dimension: Int = 0,
)
