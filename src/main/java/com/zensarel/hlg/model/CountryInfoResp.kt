/*
 * Holds one county's name and integer code, both required in JSON.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CountryInfoResp(
    @Json(name = "county")
    val county: String,
    @Json(name = "countyCode")
    val countyCode: Int
)
