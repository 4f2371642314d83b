package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 创建任务响应模型
 */
@JsonClass(generateAdapter = true)
data class CreateTaskResponseModel(
    @Json(name = "taskId")
    val taskId: String? = "",     // タスクID

    @Json(name = "taskClass")
    val taskClass: Int? = 0,     // タスク分類
)
