package com.zensarel.hlg.model.publish.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.publish.PublishVideoEditModel

/**
 * 通用的发布数据模型，用于表示不同类型的发布内容：
 * - [PublishInputTextModel]: 文本内容。
 * - [PublishImageModel]: 图片内容。
 * - [PublishVideoEditModel]: 视频内容。
 * - [PublishLinkModel]: 链接内容。
 *
 * @property mediaType **媒体类型**。
 * @property publishImageModel 图片内容数据。
 * @property publishInputText 文本内容数据。
 * @property publishVideoModel 视频内容数据。
 * @property publishLinkModel 链接内容数据。
 */
@JsonClass(generateAdapter = true)
data class PublishModel(
    @Json(name = "mediaType")
    val mediaType: Int,

    @Json(name = "imageInfo")
    val publishImageModel: PublishImageModel? = null,

    @Json(name = "textInfo")
    val publishInputText: PublishInputTextModel? = null,

    @Json(name = "videoInfo")
    val publishVideoModel: PublishVideoEditModel? = null,

    @Json(name = "linkInfo")
    val publishLinkModel: PublishLinkModel? = null,
)
