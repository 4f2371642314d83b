/*
 * Request body with four required properties, read and written under the same JSON names by
 * MessageCardOperaReqJsonAdapter.
 */
package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MessageCardOperaReq(
  @Json(name ="userId") val userId: String,
  @Json(name ="type") val type: String,
  @Json(name ="notifyId") val notifyId: String,
  @Json(name ="model") val model: Int
)
