/*
 * Builds the Epoxy rows for the recommendation list: one row per location, an optional tip row for
 * enabling location, and a footer. Each data setter requests a rebuild, so callers only assign
 * fields. The click lambdas do not request one, so a new lambda takes effect at the next build.
 */
package com.zensarel.hlg.ui.publish.poi.recommend

import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.poi.LocationItem
import com.zensarel.hlg.model.tagsearch.TagSticker
import app.ui.grid.CommonFooterModel
import com.zensarel.hlg.ui.tagsearch.location.TagSearchedLocationItemModel_
import app.location.model.locationItemHolder

class LocationListController : EpoxyController() {
    var locationList: Array<LocationItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Defaults to true, so the tip row shows until something sets this to false.
     */
    var showPermissionItem: Boolean = true
        set(value) {
            field = value
            requestModelBuild()
        }
    var tipTitle: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore: Boolean? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var clickItem: ((LocationItem) -> Unit)? = null
    // 点击开启定位权限的item
    var clickPermissionItem: (() -> Unit)? = null


    /**
     * Location rows use their index as id, and the tip row uses the fixed id nolocation. The
     * footer needs hasMore to be non-null and the tip hidden: with showPermissionItem true and
     * hasMore false, no footer is added.
     */
    override fun buildModels() {
        locationList?.forEachIndexed { index, locationItem ->
            locationItemHolder {
                locationAction(clickItem)
                location(locationItem)
                id(index)
            }
        }
        if (showPermissionItem) {
            TagSearchedLocationItemModel_().apply {
                sticker(null as TagSticker?)
                location(tipTitle)
                setOnTipClickListener(clickPermissionItem)
                id("nolocation")
            }.addTo(this)
        }

        hasMore?.let {
            if (!showPermissionItem) {
                CommonFooterModel()
                    .hasMore(it)
                    .bottomPadding(36f)
                    .id("footer")
                    .addTo(this@LocationListController)
            }
        }
    }
}
