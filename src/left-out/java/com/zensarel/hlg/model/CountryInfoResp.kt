package com.zensarel.hlg.model

import com.squareup.moshi.Json
import app.meta.signature.JsonClass

@JsonClass(generateAdapter = true)
data class CountryInfoResp(
    @Json(name = "county")
    val county: String,
    @Json(name = "countyCode")
    val countyCode: Int
)
