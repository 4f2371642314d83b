package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json as u_2
import com.squareup.moshi.JsonClass as z

/**
 * code has no default, so a missing "code" gives null. A missing message gives "" and a missing
 * result gives null, while an explicit null stays null.
 */
@z(generateAdapter = true)
data class AddTaskResp(
    @u_2(name = "code")
    val code: Int?,
    @u_2(name = "message")
    val message: String? = "",
    @u_2(name = "result")
    val result: CreateTaskResponseModel? = null
)
