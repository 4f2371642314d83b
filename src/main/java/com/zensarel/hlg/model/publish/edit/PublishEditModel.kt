/*
 * Describes one editable publish card: a required card type, a mutable selected flag, and optional
 * image, text, video and link payloads.
 */
package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.UUID

@JsonClass(generateAdapter = true)
data class PublishEditModel(
    @Json(name = "id")
    val epoxyId: String = UUID.randomUUID().toString(),
    @Json(name = "publishCardType")
    val mediaType: Int,

    @Json(name = "selected")
    var selected: Boolean = false,
    @Json(name = "publishImageModel")
    var imageModel: PublishEditImageModel? = null,
    @Json(name = "publishInputTextModel")
    var inputTextModel: PublishEditInputTextModel? = null,
    @Json(name = "publishVideoModel")
    var videoModel: PublishVideoEditModel? = null,
    @Json(name = "publishLinkModel")
    var linkModel: PublishEditLinkModel? = null,
)
