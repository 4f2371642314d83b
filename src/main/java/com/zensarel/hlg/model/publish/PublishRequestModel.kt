/*
 * Describes a publish request: a required media list, an itemMedia number defaulting to 1, and an
 * optional title and hashtag list, each mapped to a JSON key.
 */
package com.zensarel.hlg.model.publish

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.hashtag.HashTag
import com.zensarel.hlg.model.publish.publish.PublishModel

@JsonClass(generateAdapter = true)
data class PublishRequestModel(
    @Json(name = "itemMedia") val itemMedia: Int = 1,
    @Json(name = "mediaInfoList") val mediaInfoList: List<PublishModel>,
    @Json(name = "title") val title: String?,
    @Json(name = "hashtags") val hashTags: List<HashTag>?,
)
