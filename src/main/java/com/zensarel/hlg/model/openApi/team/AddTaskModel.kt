package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json as u_2
import com.squareup.moshi.JsonClass as z

/**
 * Every field except fields and source must be present and non-null in JSON. attachmentURLs may be
 * an empty list.
 */
@z(generateAdapter = true)
data class AddTaskModel(
    // 项目的ID
    @u_2(name = "projectId")
    val projectId: String,
    //任务标题
    @u_2(name = "title")
    val title: String,
    //任务描述
    @u_2(name = "description")
    val description: String,
    //任务清单ID
    @u_2(name = "sectionId")
    val sectionId: String,
    //任务类型
    @u_2(name = "taskClass")
    val taskClass: String,
    //操作人
    @u_2(name = "operator")
    val operator: String,
    //自定义字段列表
    @u_2(name = "fields")
    val fields: Map<String, List<String>>?,
    //附件
    @u_2(name = "attachmentURLs")
    val attachmentURLs: List<String>,
    @u_2(name = "source")
    val source: String?
)
