/*
 * Holds a type id and name as nullable strings, defaulting to empty when omitted.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TypeModel(
    @Json(name = "typeId")
    val typeId: String? = "",
    @Json(name = "typeName")
    val typeName: String? = ""
)
