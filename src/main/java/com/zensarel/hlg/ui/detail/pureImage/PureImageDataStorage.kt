/*
 * Holds a feed id with two optional string lists; Moshi maps each property to the JSON key of the
 * same name.
 */
package com.zensarel.hlg.ui.detail.pureImage

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PureImageDataStorage(
    @Json(name = "feedId") var feedId: String,
    @Json(name = "imageList") var imageList: MutableList<String>? = ArrayList(),
    @Json(name = "imageIdList") var imageIdList: MutableList<String>? = ArrayList()
)
