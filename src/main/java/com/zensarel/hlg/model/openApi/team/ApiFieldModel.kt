/*
 * Holds one field description; these defaults fill keys missing from the JSON, while an explicit
 * JSON null stays null.
 */
package com.zensarel.hlg.model.openApi.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApiFieldModel(
    @Json(name = "fieldKey")
    val fieldKey: String? = "",
    @Json(name = "fieldName")
    val fieldName: String? = "",
    @Json(name = "fieldType")
    val fieldType: String? = "",
    @Json(name = "required")
    val required: Boolean? = false, // 入力項目は必須ですか
    @Json(name = "fieldItemModels")
    val fieldItemModels: List<ApiFieldItemModel>? = null
)
