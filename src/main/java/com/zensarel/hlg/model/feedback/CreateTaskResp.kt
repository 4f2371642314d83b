/*
 * Wraps the reply to a create-task request. Every field has a default, so the adapter can build it
 * from a JSON object that lacks any of the keys.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTaskResp(
    @Json(name = "code") val code: Int? = 0,
    @Json(name = "message") val message: String? = "",
    @Json(name = "result") val result: CreateTaskResponseModel? = null
)
