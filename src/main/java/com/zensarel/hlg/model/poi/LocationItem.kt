/*
 * Describes one location tag with its content text, an optional description that defaults to
 * empty, and an optional list of HashTagIndex entries.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTagIndex

@JsonClass(generateAdapter = true)
 data class LocationItem(
    @Json(name = "tagId")
    val tagId: String,
    @Json(name = "content")
    val content: String,
    @Json(name = "desc")
    val desc: String ? = "",
    @Json(name = "nameIndex")
    val nameIndices : List<HashTagIndex>? = null
)
