/*
 * Holds a push hint response: a red-button count, push text, two login flags and a login item
 * count, each defaulting when its key is absent.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PushHintResp(
    @Json(name = "redButtonNum") val redButtonNum: Int? = 0,
    @Json(name = "pushInfo") val pushInfo: String? = "",
    @Json(name = "needLogin") val needLogin: Boolean? = false,
    @Json(name = "logInItemNum") val logInItemNum: Int? = 0,
    @Json(name = "frontLogin") val frontLogin: Boolean? = false,
)
