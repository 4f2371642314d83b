/*
 * Renders locationList as one Epoxy row per LocationItem and rebuilds the models whenever the
 * array or curSelectPoi is reassigned. Every row forwards clicks to clickItem.
 */
package com.zensarel.hlg.ui.publish.video

import app.publish.video.PublishVideoLocationHolder as PublishVideoLocationHolder_
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.poi.LocationItem

class PublishVideoLocationListController(private var clickItem: ((LocationItem) -> Unit)? = null): EpoxyController() {

    var locationList: Array<LocationItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var curSelectPoi: LocationItem? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Ids are array positions, so the same id can belong to a different item after the array
        // changes. A null array builds no rows.
        locationList?.forEachIndexed { index, locationItem ->
            add(
                PublishVideoLocationHolder_()
                    .id(index.toLong())
                    .applyLocation(locationItem)
                    .applyLocationAction(clickItem)
                    .applySelected(locationItem.tagId == curSelectPoi?.tagId)
            )
        }
    }
}
