/*
 * Describes one splash entry as read from JSON. Every field is required except cover, which may be
 * absent or null, and materialInfos holds a list of MaterialInfo objects.
 */
package com.zensarel.hlg.model.splash

import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Splash(
    @Json(name = "id") val id: String,
    @Json(name = "type") val type: Int,
    @Json(name = "cover") val cover: ImageInfo?,
    @Json(name = "scheme") val scheme: String,
    @Json(name = "sort") val sort: Int,
    @Json(name = "onlineDate") val onlineDate: Long,
    @Json(name = "offlineDate") val offlineDate: Long,
    @Json(name = "status") val status: Int,
    @Json(name = "closeSeconds") val closeSeconds: Int,
    @Json(name = "materialInfos") val materialInfos: List<MaterialInfo>
)
