package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.media.ImageInfo
import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as i_2

/**
 * The JSON key "imageInfo" maps to icon. Only icon may be null.
 */
@i_2(generateAdapter = true)
data class PublishEditLinkModel(
    @g_2(name = "imageInfo")
    val icon: ImageInfo? = null,
    @g_2(name = "desc")
    val desc: String = "",
    @g_2(name = "url")
    val url: String = ""
)
