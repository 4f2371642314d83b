/*
 * Response holding a nullable code, a message that defaults to empty, and an optional list of
 * ProjectModel entries.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjListResp (
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "result")
    val result: List<ProjectModel>? = null
)
