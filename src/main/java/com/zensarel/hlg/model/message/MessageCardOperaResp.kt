/*
 * Response with a required Int code and String message, mapped to matching JSON names.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCardOperaResp(
  @Json(name ="code") val code: Int,
  @Json(name ="message") val message: String
)
