/*
 * Moshi-mapped hashtag model with a count, an optional image and a description; every property has
 * a default, so JSON may omit any key.
 */
package com.zensarel.hlg.model.hashtag

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)
data class HashTagInfo(
    @Json(name = "hashtagNum")
    val hashTagNum: Int = 0,
    @Json(name = "hashtagImg")
    val hashTagImg: ImageInfo? = null,
    @Json(name = "hashtagDes")
    val hashTagDes: String = ""
)
