/*
 * Holds two Int loop values and a Long start time, each mapped to the JSON key of the same name.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FeedShareModel(
    @Json(name = "iconLoop")
    val iconLoop:Int,
    @Json(name = "startTime")
    val startTime:Long,
    @Json(name = "panelLoop")
    val panelLoop:Int)
