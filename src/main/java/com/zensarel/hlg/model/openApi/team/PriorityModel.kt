/*
 * Priority entry with an id and a name, both nullable strings that default to empty.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PriorityModel(
    @Json(name = "priorityId")
    val priorityId: String? = "",
    @Json(name = "priorityName")
    val priorityName: String? = "",
)
