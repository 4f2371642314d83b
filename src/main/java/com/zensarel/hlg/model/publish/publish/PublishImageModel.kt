/*
 * Holds image data: a required token, plus label, coverType and tagList, which default to "", 0
 * and an empty list.
 */
package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.tagsearch.TagSticker

@JsonClass(generateAdapter = true)
data class PublishImageModel(
    @Json(name = "token")
    val token: String,
    @Json(name = "label")
    val label: String = "",
    @Json(name = "coverType")
    val coverType: Int = 0,
    @Json(name = "tagList")
    val tagList: List<TagSticker> = emptyList()
)
