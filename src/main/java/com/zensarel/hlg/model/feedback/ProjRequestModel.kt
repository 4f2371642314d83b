/*
 * Request body carrying a search keyword and an operator, both nullable and without defaults.
 */
package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProjRequestModel (
    @Json(name = "keyword")
    val keyword: String?,
    @Json(name = "operator")
    val operator: String?
)
