/*
 * Request body carrying a project id and an operator, both nullable with no defaults.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjApiRequestModel(
    @Json(name = "projectId") val projectId: String?,
    @Json(name = "operator") val operator: String?
)
