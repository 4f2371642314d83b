/*
 * Holds one page of tag search results; an absent hasMore or pageNo falls back to false or "0".
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TagSearchResp(
    @Json(name = "hasMore") val hasMore: Boolean? = false,
    @Json(name = "list") val list: List<TagSticker>?,
    @Json(name = "pageNo") val pageNo: String = "0",
)
