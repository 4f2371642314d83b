/*
 * Moshi-mapped entry with two ints, a nickname and a userId, plus a local selection flag.
 */
package com.zensarel.hlg.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AtItemModel(
    @Json(name = "first") var first:Int,
    @Json(name ="last")var last:Int,
    @Json(name = "nickname") val nickname:String,
    @Json(name = "userId") val userId:String,
    @Transient var selected:Boolean = false
)
