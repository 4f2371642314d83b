/*
 * Project details returned with lists of sections, types and priorities; when absent, name and id
 * default to empty strings and the lists to null.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjectMattersModel(
    @Json(name = "projectName")
    val projectName:String? = "",
    @Json(name = "projectId")
    val projectId:String? = "",
    @Json(name = "sections")
    val sections:MutableList<SectionModel>? = null,
    @Json(name = "types")
    val types:MutableList<TypeModel>? = null,
    @Json(name = "priorities")
    val priorities:MutableList<PriorityModel>? = null
)
