/*
 * Describes a tag sticker as it appears in JSON, where several properties use other wire keys
 * (content, left, top, nameIndex); TagStickerJsonAdapter reads and writes it by those keys.
 */
package com.zensarel.hlg.model.tagsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTagIndex
import com.zensarel.hlg.model.media.ImageInfo

/**
 * tagId, name, type and referId have no defaults and must be present; x, y and rate default to -1f
 * when absent.
 */
@JsonClass(generateAdapter = true)
data class TagSticker(
    @Json(name = "tagId") val tagId: String,
    @Json(name = "content") val name: String,
    @Json(name = "desc") val desc: String? = "",
    @Json(name = "type") val type: Int,
    @Json(name = "img") val img: ImageInfo? = null,
    @Json(name = "referId") val referId: String,
    @Json(name = "icon") val icon: String?,
    /**
     * 贴纸位置
     */
    @Json(name = "left") val x: Float = -1f,
    @Json(name = "top") val y: Float = -1f,
    @Json(name = "side") val side: Int = 0,
    /**
     * 话题在文本中的位置
     */
    @Json(name = "nameIndex") val nameIndices: List<HashTagIndex>? = null,
    /**
     * 贴纸比例
     */
    @Json(name = "rate") val rate: Float = -1f,
    /**
     * 跳转schema
     */
    @Json(name = "schema") val schema: String = "",
)
