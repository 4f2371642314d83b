package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 标签搜索返回列表
 * @property text 文本
 * @property hasMore 是否有更多
 * @property pageNo 页码
 * @property list 返回列表
 * @property type 类型
 * @property diyTag 自定义标签
 */
@JsonClass(generateAdapter = true)
data class TagSearchResultList(
    @Json(name = "text") val text: String? = "",
    @Json(name = "hasMore") val hasMore: Boolean? = false,
    @Json(name = "pageNo") val pageNo: Int?,
    @Json(name = "list") val list: MutableList<TagSticker>?,
    @Json(name = "type") val type: Int,
    @Json(name = "diyTag") val diyTag: DiyTag?
)
