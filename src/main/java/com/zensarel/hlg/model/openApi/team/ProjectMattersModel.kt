/*
 * Holds a project's name and id, which default to empty strings, plus nullable mutable lists of
 * SectionModel, TypeModel and PriorityModel entries, which default to null.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectMattersModel(
    @Json(name = "projectName")
    val projectName: String? = "",
    @Json(name = "projectId")
    val projectId: String? = "",
    @Json(name = "sections")
    val sections: MutableList<SectionModel>? = null,
    @Json(name = "types")
    val types: MutableList<TypeModel>? = null,
    @Json(name = "priorities")
    val priorities: MutableList<PriorityModel>? = null,
)
