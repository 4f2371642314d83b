/*
 * Holds one page of school names, the page number as a string, and whether another page exists.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SchoolInfoResp(
    @Json(name = "hasNext")
    val hasNext: Boolean,
    @Json(name = "schools")
    val schools: List<String>,
    @Json(name = "pageNo")
    val pageNo: String // 页码字段
)
