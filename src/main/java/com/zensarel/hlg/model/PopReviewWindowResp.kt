package com.zensarel.hlg.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

//评语弹窗返回
@JsonClass(generateAdapter = true)
data class PopReviewWindowResp(
    @Json(name = "pagesRequiredToPopWindow")
    val pagesRequiredToPopWindow: List<String>,
    @Json(name = "popWindow")
    val popWindow: Boolean,
    @Json(name = "reviewWords")
    val reviewWords: String,
    @Json(name = "appreciationWords")
    val appreciationWords: String,
    @Json(name = "baseScore")
    val baseScore: Int,
    @Json(name = "continuousTime")
    val continuousTime: Int,
    @Json(name = "logo")
    val logo: String?
)
