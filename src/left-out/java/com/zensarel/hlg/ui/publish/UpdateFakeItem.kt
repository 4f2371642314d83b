package com.zensarel.hlg.ui.publish

import publish.draft.Craft
import app.publish.fake.PublishFake
import w.a.b_2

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
        b_2.a("video fake ok ${craft.creationId} $itemId ${it.videoCover}")
    }
}
