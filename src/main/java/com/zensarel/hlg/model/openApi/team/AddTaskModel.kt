/*
 * Describes a new task: its project, title, description, section, type, operator, custom fields,
 * attachment URLs and source.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property lacks a default. Only fields and source may be null, so the other seven must be
 * present in JSON.
 */
@JsonClass(generateAdapter = true)
data class AddTaskModel(
    // 项目的ID
    @Json(name = "projectId")
    val projectId: String,
    //任务标题
    @Json(name = "title")
    val title: String,
    //任务描述
    @Json(name = "description")
    val description: String,
    //任务清单ID
    @Json(name = "sectionId")
    val sectionId: String,
    //任务类型
    @Json(name = "taskClass")
    val taskClass: String,
    //操作人
    @Json(name = "operator")
    val operator: String,
    //自定义字段列表
    @Json(name = "fields")
    val fields: Map<String, List<String>>?,
    //附件
    @Json(name = "attachmentURLs")
    val attachmentURLs: List<String>,
    @Json(name = "source")
    val source: String?
)
