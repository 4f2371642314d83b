/*
 * Turns filterList into one Epoxy item per filter and forwards a tapped item's index to clicked.
 * The item whose index equals selected is marked, and each item gets the thumbnail at the same
 * index in bitmapList when there is one. Every property setter requests a model rebuild, so
 * assigning any of them refreshes the list.
 */
package com.zensarel.hlg.ui.components.publish

import android.graphics.Bitmap
import app.core.base.ui.components.filter.filterItemModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.publish.FilterParams

class FilterGalleryController : EpoxyController() {

    /**
     * The default of -1 matches no index, so no item is marked until a real position is assigned.
     */
    var selected: Int = -1
        set(value) {
            field = value
            requestModelBuild()
        }

    var filterList: List<FilterParams>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var clicked: ((Int) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var bitmapList: List<Bitmap>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        filterList?.forEachIndexed { index, filter ->
            filterItemModel {
                filter(filter)
                id("filter$index")
                selected(selected == index)
                // getOrNull lets thumbnails arrive later than the filters: items past the end of
                // bitmapList are built without one.
                bitmapList?.getOrNull(index)?.let {
                    thumbnail(it)
                }
                onClick {
                    clicked?.invoke(index)
                }
            }
        }
    }
}
