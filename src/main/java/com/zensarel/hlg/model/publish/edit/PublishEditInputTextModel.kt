/*
 * Serializable text entry holding a string and an Int gravity, defaulting to empty and 0.
 */
package com.zensarel.hlg.model.publish.edit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublishEditInputTextModel(@Json(name = "text") val text:String = "",@Json(name = "gravity") val gravity:Int = 0)
