package com.zensarel.hlg.model.openApi.token

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 用于 token 申请结果
 */

@JsonClass(generateAdapter = true)
data class TokenServiceRespModel(
    @Json(name = "accessToken")
    val accessToken: String? = "",
    @Json(name = "refreshToken")
    val refreshToken: String? = "",
    @Json(name = "expireTime")
    val expireTime: String? = "",
    @Json(name = "appId")
    val appId: String? = ""
)
