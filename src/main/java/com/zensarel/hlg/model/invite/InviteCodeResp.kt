package com.zensarel.hlg.model.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 邀请码响应
 */
@JsonClass(generateAdapter = true)
data class InviteCodeResp(
    @Json(name = "text")
    val text: String?,
    
    @Json(name = "code")
    val code: String
)
