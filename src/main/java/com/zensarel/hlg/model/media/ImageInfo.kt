/*
 * Describes one image's size and url; label, tagList and coverType have defaults for JSON that
 * omits them, while taskId is nullable but has no default.
 */
package com.zensarel.hlg.model.media

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.tagsearch.TagSticker

@JsonClass(generateAdapter = true)
data class ImageInfo(
    @Json(name = "height") val height: Int,
    @Json(name = "width") val width: Int,
    @Json(name = "url") val url: String,
    @Json(name = "label") val label: String = "",
    @Json(name = "taskId") val taskId: String?,
    @Json(name = "tagList") val tagList: List<TagSticker> = emptyList(),
    @Json(name = "coverType") val coverType: Int = 0
)
