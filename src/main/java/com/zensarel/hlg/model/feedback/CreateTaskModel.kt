/*
 * Holds the fields sent when creating a task, each mapped to a JSON key of the same name.
 * attachmentURLs is the only property that cannot be null, so a missing or null list makes
 * decoding fail.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateTaskModel(
    @Json(name = "projectId") val projectId: String?,
    @Json(name = "title") val title: String?,
    @Json(name = "description") val description: String?,
    @Json(name = "sectionId") val sectionId: String?,
    @Json(name = "taskType") val taskType: String?,
    @Json(name = "priority") val priority: String?,
    @Json(name = "attachmentURLs") val attachmentURLs: List<String>,
    @Json(name = "operator") val operator: String?,
    @Json(name = "reporters") val reporters: List<String>?
)
