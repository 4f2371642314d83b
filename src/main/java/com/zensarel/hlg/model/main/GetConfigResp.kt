/*
 * Wraps the string-keyed map found under the JSON key result.
 */
package com.zensarel.hlg.model.main

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetConfigResp(
    @Json(name ="result")
    val result: Map<String, Any>
)
