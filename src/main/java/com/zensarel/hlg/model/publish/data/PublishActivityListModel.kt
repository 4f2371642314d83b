/*
 * Holds an ordered list of edit models serialized under publishEditModelList; both animation flags
 * are transient and kept only in memory.
 */
package com.zensarel.hlg.model.publish.data

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.zensarel.hlg.model.publish.edit.PublishEditModel

@JsonClass(generateAdapter = true)
data class PublishActivityListModel(
    @Transient
    var isPlayImageAnim: Boolean = false,
    @Transient
    var isPlayingAnim: Boolean = false,
    @Json(name = "publishEditModelList")
    var editModelList: MutableList<PublishEditModel> = mutableListOf()
)
