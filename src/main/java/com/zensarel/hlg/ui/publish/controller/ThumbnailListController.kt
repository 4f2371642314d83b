/*
 * Builds the thumbnail strip for the publish editor from a list of PublishEditModel and a reduce
 * flag. Because it is a Typed2EpoxyController, calling setData(list, isReduce) drives buildModels;
 * each item becomes an image, text or delete thumbnail, picked by mediaType. An empty list instead
 * yields a single add model. Selection and add clicks go back to the caller through the two
 * constructor callbacks.
 */
package com.zensarel.hlg.ui.publish.controller

import android.view.View
import com.airbnb.epoxy.Typed2EpoxyController
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailAddModel_
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailDeleteModel_
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailImageModel_
import com.zensarel.hlg.ui.publish.epoxy.ThumbnailTextModel_

class ThumbnailListController(
    private val selectListener: (String, Boolean) -> Unit,
    private val thumbnailAddClickListener: (View, Int, String) -> Unit
) : Typed2EpoxyController<MutableList<PublishEditModel>, Boolean>() {
    companion object {
        const val DIRECTION_TOP = 0
        const val DIRECTION_BOTTOM = 1
    }

    /**
     * Runs on each setData call. It rebuilds the whole strip from the list passed in, keeping no
     * list state of its own between calls.
     */
    override fun buildModels(imageList: MutableList<PublishEditModel>, isReduce: Boolean) {
        // Card types: 1 = image, 4 = text, 3 = delete
        imageList.forEachIndexed { index, model ->
            when (model.mediaType) {
                // position is the item's index in the full list, counting items of every
                // mediaType. So with [3, 1], the image thumbnail gets position 1.
                1 -> {
                    //ThumbnailImageModel
                    ThumbnailImageModel_()
                        .position(index)
                        .id(model.epoxyId)
                        .model(model)
                        .isReduce(isReduce)
                        .selectListener(selectListener)
                        .thumbnailAddClickListener(thumbnailAddClickListener)
                        .addTo(this)
                }

                // Text thumbnails get no position, unlike the image and delete thumbnails.
                3 -> {
                    //ThumbnailTextModel
                    ThumbnailTextModel_()
                        .id(model.epoxyId)
                        .model(model)
                        .isReduce(isReduce)
                        .selectListener(selectListener)
                        .thumbnailAddClickListener(thumbnailAddClickListener)
                        .addTo(this)
                }
                // mediaType 4 builds the delete thumbnail. Items with any other mediaType outside
                // 1, 3 and 4 are skipped.
                4 -> {
                    //ThumbnailDeleteModel
                    ThumbnailDeleteModel_()
                        .position(index)
                        .id(model.epoxyId)
                        .model(model)
                        .isReduce(isReduce)
                        .selectListener(selectListener)
                        .thumbnailAddClickListener(thumbnailAddClickListener)
                        .addTo(this)
                }
            }
        }
        // Show the add button only when the list is empty
        if (imageList.size == 0) {
            // The fixed id "thumbnail_add" shares the id space with item epoxyIds, but it is added
            // only when there are no items.
            ThumbnailAddModel_()
                .id("thumbnail_add")
                .thumbnailAddClickListener(thumbnailAddClickListener)
                .addTo(this)
        }
    }
}
