/*
 * Project identity with a name and an id, each defaulting to an empty string when absent.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectModel (
    @Json(name = "projectName")
    val projectName:String? = "",
    @Json(name = "projectId")
    val projectId:String? = ""
)
