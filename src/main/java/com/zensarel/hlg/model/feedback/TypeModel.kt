/*
 * Carries a type id and name read from JSON; each defaults to an empty string when absent.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeModel(
    @Json(name = "typeId") val typeId: String? = "",
    @Json(name = "typeName") val typeName: String? = ""
)
