package com.zensarel.hlg.model.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

// 创建 ProfileAvatarResp 数据类
@JsonClass(generateAdapter = true)
data class ProfileAvatarResp(
    @Json(name = "msg") val message: String,
    @Json(name = "data") val authors: List<ProfileAuthor>? = null,
    @Json(name = "status") val status: Int
) {
    // 输出时使用 JSON 字段名
    override fun toString(): String = "ProfileAvatarResp(msg=$message, data=$authors, status=$status)"
}
