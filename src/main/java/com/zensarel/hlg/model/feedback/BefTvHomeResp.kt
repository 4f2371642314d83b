package com.zensarel.hlg.model.feedback

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo
import com.zensarel.hlg.model.media.VideoInfo

/**
 * Every field but groupIds and selectedTagId is required and non-null, so the adapter rejects a
 * response that omits any of them or sends it as null.
 */
@JsonClass(generateAdapter = true)
data class BefTvHomeResp(
    // 视频描述
    @Json(name = "btVDesc")
    val befTvDesc: String,
    // 话题分组列表
    @Json(name = "groupList")
    val groupList: List<HashTagFeed>,
    // 标签列表
    @Json(name = "labelList")
    val labelList: List<String>,
    // 视频
    @Json(name = "video")
    val video: VideoInfo,
    // 视频封面
    @Json(name = "videoCover")
    val videoCover: ImageInfo,
    // 分组id列表
    @Json(name = "groupIds")
    val groupIds: List<String>? = null,
    // 选中的标签id
    @Json(name = "selectedTagId")
    val selectedTagId: String? = null
)
