/*
 * A named value pair whose item name and value both default when absent.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFieldItemModel(
    @Json(name = "itemName")
    val itemName: String? = "",
    @Json(name = "itemValue")
    val itemValue: String? = ""
)
