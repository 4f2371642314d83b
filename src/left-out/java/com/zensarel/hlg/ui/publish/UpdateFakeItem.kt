package com.zensarel.hlg.ui.publish

import publish.draft.Craft
import app.publish.fake.PublishFake
import timber.log.Timber

/**
 * Updates the fake publish record with the given itemId and saves it.
 */
suspend fun PublishService.updateFakeItem(
    craftId: String,
    craft: Craft,
    itemId: String,
) {
    // This craftId is a String matched as a creation id. With no record, nothing is saved or
    // logged.
    val fakeItem = PublishFake.findByCreationId(craftId)
    fakeItem?.let {
        it.itemId = itemId
        PublishFake.save(it)
        Timber.tag("video fake ok ${craft.creationId} $itemId ${it.videoCover}")
    }
}
