/*
 * Holds a city's name, its code and an optional county list, which is null when the JSON omits it.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CityInfoResp(
    @Json(name = "city")
    val city: String,
    @Json(name = "cityCode")
    val cityCode: Int,
    @Json(name = "countyList")
    val countyList: List<CountryInfoResp>?=null
)
