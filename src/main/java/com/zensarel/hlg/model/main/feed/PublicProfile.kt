/*
 * Holds a user's public profile read from JSON: nickname, phone string and icon list, each
 * defaulting when its key is absent.
 */
package com.zensarel.hlg.model.main.feed

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PublicProfile(
    @Json(name = "nickName") val nickname: String? = "",
    @Json(name = "blurryPhone") val blurryPhone: String? = "",
    @Json(name = "cdnIcons") val cdnIcons: MutableList<CdnIcon> = mutableListOf()
)
