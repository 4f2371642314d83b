/*
 * Holds a show flag and an integer count read from JSON keys of the same names.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InvitationInfoIndexDto(
    @Json(name = "show")
    val show: Boolean,
    @Json(name = "count")
    val count: Int
)
