/*
 * Builds a flat Epoxy list of brand stickers: an optional user-defined tag row, an optional title
 * row, one row per sticker and a footer. Every property setter calls requestModelBuild, so
 * assigning any of them schedules a fresh buildModels pass.
 */
package com.zensarel.hlg.ui.tagsearch.brand

import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSticker
import app.tagsearch.DiyTagItemModel
import app.tagsearch.brand.TagSearchBrandModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController

class TagSearchResultBrandController : EpoxyController() {

    var data: List<TagSticker>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var showTitle: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var clickItem: ((TagSticker) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var showSize = Int.MAX_VALUE
        set(value) {
            field = value
            requestModelBuild()
        }

    var title: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var background: Int = R.drawable.bg_round4_ff2c13_5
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


    override fun buildModels() {
        // The tag row is added before the empty check, so it still shows when data is null or
        // empty.
        ugcTag?.let {
            DiyTagItemModel().apply {
                diyTag(it)
                onTextChange(ugcTagClick)
                id("ugcTag brand")
            }.addTo(this)
        }
        // With no stickers the build stops here, adding no title, item rows or footer.
        if (data.isNullOrEmpty()) return

        if (showTitle) {
            // The title text also serves as the row's Epoxy id.
            TagSearchTitleModel2()
                .title(title)
                .id(title)
                .addTo(this)
        }
        data?.forEach {
            TagSearchBrandModel().apply {
                id(it.tagId)
                sticker(it)
                // The controller label makes this read the controller's background property rather
                // than a member of the model, which apply makes the receiver.
                background(this@TagSearchResultBrandController.background)
                onStickerClick(clickItem)
            }.addTo(this)

        }
        // The footer follows every non-empty list, and hasMore is passed straight into its
        // networkError flag.
        CommonFooterModel()
            .networkError(hasMore)
            .bottomPadding(36f)
            .text("footer")
            .addTo(this)

    }
}
