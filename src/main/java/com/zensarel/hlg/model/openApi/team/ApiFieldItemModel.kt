package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json as u_2
import com.squareup.moshi.JsonClass as z

/**
 * Both fields default to "" when omitted, but their type still admits null.
 */
@z(generateAdapter = true)
data class ApiFieldItemModel(
    @u_2(name = "itemName")
    val itemName: String? = "",
    @u_2(name = "itemValue")
    val itemValue: String? = ""
)
