/*
 * Models an invited user: class names, the author, a digg count kept as a string, and a background
 * image stored as imageInfo.
 */
package com.zensarel.hlg.model.invite

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.main.feed.Author
import com.zensarel.hlg.model.media.ImageInfo

@JsonClass(generateAdapter = true)

data class InviteUser(
    @Json(name = "classList")
    val classList:List<String>,
    @Json(name = "author")
    val author: Author,
    @Json(name = "diggCount")
    val diggCount: String,
    @Json(name = "background")
    val imageInfo: ImageInfo
)
