/*
 * A Moshi-mapped report record holding a key, a free-form extra map and an integer success type.
 */
package com.pelnovik.tristana.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ReportModel(
  @Json(name = "key")
  var key: String,
  @Json(name = "extra")
  var extra: MutableMap<String, Any>,
  @Json(name = "report_success_type")
  var reportSuccessType: Int,
)
