package com.zensarel.hlg.ui.publish

import app.api.PublishApi
import publish.draft.Craft
import com.zensarel.hlg.model.poi.LocationPublishItem
import com.zensarel.hlg.model.publish.PublishRequestModel
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * Builds a [PublishRequestModel] from the craft and sends it with PublishApi.publishItem().
 * The location is only sent when both its tag id and content are present.
 */
suspend fun PublishService.publishVideoRequest(
    craft: Craft,
    publishModelList: List<PublishEditModel>,
): Any? {
    val publishApi = PublishApi.getInstance()
    // A present hashTag becomes a one-element list. A null hashTag is sent as null, not an empty
    // list.
    val request = PublishRequestModel(
        mediaType = craft.mediaType,
        publishActivityList = publishModelList,
        title = craft.title,
        hashTag = craft.hashTag?.let { listOf(it) },
        location = craft.location?.let {
            // A partial location is sent as null, the same as having no location.
            if (it.tagId != null && it.content != null) {
                LocationPublishItem(tagId = it.tagId!!, content = it.content!!)
            } else null
        },
        itemId = craft.itemId,
    )
    // The result is returned as Any?, so callers decide its type.
    return publishApi.publishItem(request)
}
