/*
 * Builds the Epoxy list for a nearby-locations tag search from state held in mutable properties.
 * Each setter stores its value and calls requestModelBuild, so any assignment schedules a rebuild
 * and the properties can be set in any order. buildModels adds, in order, an optional custom-tag
 * row, then an optional permission prompt under a title, then the location section.
 */
package com.zensarel.hlg.ui.tagsearch.location

import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSticker
import app.tagsearch.DiyTagItemModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import com.zensarel.hlg.ui.tagsearch.location.TagSearchedLocationItemModel_ as TagSearchedLocationItemModel
import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController

/**
 * 位置页面-附近地点
 */
class TagSearchResultLocationController : EpoxyController() {
    var locations: List<TagSticker>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * 是否有之后更多地点数据
     */
    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var clickItem: ((TagSticker) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showTitle = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var showPermissionRequest = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var requestPermission: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var ugcTag: DiyTag? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var ugcTagClick: ((String) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var title: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var tipTitle: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The default Int.MAX_VALUE means no cap; with showSize = 3 and five locations, only indexes 0
     * to 2 get rows.
     */
    var showSize = Int.MAX_VALUE
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        ugcTag?.let {
            DiyTagItemModel().apply {
                diyTag(it)
                // ugcTagClick is passed through as the row's text-change callback, so it receives
                // a String rather than the DiyTag.
                onTextChange(ugcTagClick)
                id("ugcTag location")
            }.addTo(this)
        }
        if (showPermissionRequest) {
            TagSearchTitleModel2().apply {
                title(title)
                id(title)
            }.addTo(this)
            // The prompt reuses the location row with a null sticker and tipTitle as its text, and
            // a tap on it calls requestPermission.
            TagSearchedLocationItemModel().apply {
                sticker(null)
                location(tipTitle)
                setOnTipClickListener(requestPermission)
            }.id("nolocation").addTo(this)
        }
        // A null or empty list skips the whole section: title, rows and footer.
        if (locations?.isNotEmpty() == true) {
            if (showTitle) {
                TagSearchTitleModel2().apply {
                    title(title)
                    id(title)
                }.addTo(this)
            }

            locations?.let {
                it.forEachIndexed { index, tagSticker ->
                    if (index < showSize) {
                        TagSearchedLocationItemModel().apply {
                            sticker(tagSticker)
                            // Each row's id comes from tagId.
                            id(tagSticker.tagId)
                            onStickerClick(clickItem)
                        }.addTo(this)
                    }
                }
            }

            // The footer shows hasMore and appears only after a non-empty list.
            CommonFooterModel().apply {
                hasMore(hasMore)
                bottomPadding(36f)
            }.id("footer").addTo(this)
        }

    }
}
