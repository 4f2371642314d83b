/*
 * Pairs a tag id with its content text, and both are required in JSON.
 */
package com.zensarel.hlg.model.poi

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationPublishItem(
    @Json(name = "tagId")
    val tagId:String,
    @Json(name="content")
    val content:String
)
