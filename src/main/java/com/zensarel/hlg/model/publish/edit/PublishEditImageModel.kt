/*
 * Describes one image in a publish edit, keyed by the local Uri it came from. Every property
 * except rawUri has a default. The decoded Bitmap is transient, so it lives only in memory and
 * never reaches JSON.
 */
package com.zensarel.hlg.model.publish.edit

import android.graphics.Bitmap
import android.net.Uri
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.tagsearch.TagSticker
import java.io.File

@JsonClass(generateAdapter = true)
data class PublishEditImageModel(
    @Json(name = "rawUri")
    var rawUri: Uri, //原始的本地Uri
    @Json(name = "label")
    val label: String = "",
    @Json(name = "imageFile")
    var imageFile: File? = null, //图片本地文件
    @Json(name = "token")
    var token: String = "",
    @Transient
    var bitmap: Bitmap? = null, //图片bitmap
    @Json(name = "rawHeight")
    var rawHeight: Int = 0,
    @Json(name = "rawWidth")
    var rawWidth: Int = 0,
    @Json(name = "tagList")
    var tagList: List<TagSticker> = emptyList(),
    @Json(name = "coverType")
    var coverType: Int = 0
)
