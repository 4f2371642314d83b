/*
 * Holds one province's name and numeric code plus its city list, which may be missing and then
 * defaults to null.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProvinceInfoResp(
    @Json(name = "province")
    val province: String,
    @Json(name = "provinceCode")
    val provinceCode: Int,
    // cityList字段，允许为空
    @Json(name = "cityList")
    val cityList: MutableList<CityInfoResp>? = null
)
