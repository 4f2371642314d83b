/*
 * Carries one required flag, popWindow, read from JSON as a Boolean.
 */
package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GradeResp(
    @Json(name = "popWindow")
    val popWindow: Boolean
)
