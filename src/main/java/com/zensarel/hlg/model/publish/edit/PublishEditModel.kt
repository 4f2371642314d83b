package com.zensarel.hlg.model.publish.edit

import com.zensarel.hlg.model.publish.PublishVideoEditModel
import com.squareup.moshi.Json as g_2
import com.squareup.moshi.JsonClass as i_2
import java.util.UUID

/**
 * epoxyId defaults to a fresh random UUID, so models built without "id" never share an id.
 * mediaType has no default and must be supplied.
 */
@i_2(generateAdapter = true)
data class PublishEditModel(
    @g_2(name = "id")
    val epoxyId: String = UUID.randomUUID().toString(),
    @g_2(name = "publishCardType")
    val mediaType: Int,

    @g_2(name = "selected")
    var selected: Boolean = false,
    @g_2(name = "publishImageModel")
    var imageModel: PublishEditImageModel? = null,
    @g_2(name = "publishInputTextModel")
    var inputTextModel: PublishEditInputTextModel? = null,
    @g_2(name = "publishVideoModel")
    var videoModel: PublishVideoEditModel? = null,
    @g_2(name = "publishLinkModel")
    var linkModel: PublishEditLinkModel? = null,
)
