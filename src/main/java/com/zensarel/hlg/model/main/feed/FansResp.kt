/*
 * Holds a Fan list, a hasMore flag and a pageNo string; only data has a default.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FansResp(
    @Json(name = "data") val data: List<Fan> = listOf(),
    @Json(name = "hasMore") val hasMore: Boolean,
    @Json(name = "pageNo") val pageNo: String
)
