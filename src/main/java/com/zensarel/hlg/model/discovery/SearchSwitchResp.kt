/*
 * Moshi-mapped response carrying a nullable status flag that defaults to false when omitted.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SearchSwitchResp(
    @Json(name = "status")
    val status: Boolean? = false
)
