/*
 * Response wrapper holding a status code, an optional TagSticker and a message, all nullable.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UgcTagResp(
    @Json(name = "code")
    var code: Int?, //返回码
    @Json(name = "data")
    var data: TagSticker? = null,
    @Json(name = "message")
    val message: String? // 错误信息
)
