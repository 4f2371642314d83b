package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import app.meta.signature.JsonClass
import com.zensarel.hlg.model.tagsearch.ImageInfo

/**
 * Absent keys take these defaults, but an explicit null hashtagDes fails parsing.
 */
@JsonClass(generateAdapter = true)
data class HashTagInfo(
    @Json(name = "hashtagNum")
    val hashTagNum: Int = 0,
    @Json(name = "hashtagImg")
    val hashTagImg: ImageInfo? = null,
    @Json(name = "hashtagDes")
    val hashTagDes: String = ""
)
