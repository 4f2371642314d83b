/*
 * Carries the created task's nullable identifier, which takes its default when the constructor is
 * called without it.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTaskResponseModel(
    @Json(name = "taskId") val taskId: String? = ""
)
