/*
 * Holds one tab's identifier and display name, both required non-null strings.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ItemClassDto(
    @Json(name = "tabId")
    val tabId: String,
    @Json(name = "tabName")
    val tabName: String
)
