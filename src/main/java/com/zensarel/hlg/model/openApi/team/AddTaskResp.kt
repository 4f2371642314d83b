/*
 * Wraps a task creation reply: a status code, a message and the created task's details.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddTaskResp(
    @Json(name = "code")
    val code: Int?,
    @Json(name = "message")
    val message: String? = "",
    @Json(name = "result")
    val result: CreateTaskResponseModel? = null
)
