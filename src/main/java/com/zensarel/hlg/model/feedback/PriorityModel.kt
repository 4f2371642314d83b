/*
 * Priority entry with an id and a display name, each defaulting to an empty string.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityModel(
    @Json(name = "priorityId") val priorityId: String? = "",
    @Json(name = "priorityName") val priorityName: String? = ""
)
