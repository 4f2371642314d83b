/*
 * Describes one ranked author: the author record, class labels, a digg count kept as text and a
 * background image.
 */
package com.zensarel.hlg.model.discovery

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)
data class AuthorRanking(
    @Json(name = "classList") val classList: List<String>,
    @Json(name = "author") val author: Author,
    @Json(name = "diggCount") val diggCount: String,
    @Json(name = "background") val imageInfo: ImageInfo,
)
