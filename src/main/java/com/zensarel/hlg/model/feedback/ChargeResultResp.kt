package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 充值返回数据
 */
@JsonClass(generateAdapter = true)
data class ChargeResultResp(
    @Json(name = "result")
    val result:Boolean,
    @Json(name = "text")
    val text:String?
)
