/*
 * Carries a section id and name read from JSON; each defaults to an empty string when absent.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SectionModel(
    @Json(name = "sectionId") val sectionId: String? = "",
    @Json(name = "sectionName") val sectionName: String? = ""
)
