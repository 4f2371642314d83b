/*
 * Builds the Epoxy list for hashtag search results: an optional title row, then one row per
 * sticker up to showSize, then a footer. Every property setter stores the new value and calls
 * requestModelBuild, so callers can assign properties in any order and each assignment schedules a
 * rebuild.
 */
package com.zensarel.hlg.ui.tagsearch.hashtag

import app.ui.grid.CommonFooterModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.tagsearch.TagSticker

class TagSearchResultHashTagController : EpoxyController() {
    var clickItem: ((TagSticker) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var groups: List<TagSticker>? = null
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
    /**
     * Int.MAX_VALUE leaves the list uncapped; with showSize 3 and five stickers, only indices 0 to
     * 2 get rows.
     */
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

    override fun buildModels() {
        // A null or empty list produces no models at all, so neither the title nor the footer is
        // shown.
        if (!groups.isNullOrEmpty()) {
            if (showTitle) {
                add(
                    TagSearchTitleModel2()
                        .title(title)
                        .id(title)
                )
            }
            groups?.forEachIndexed { index, tagSticker ->
                if (index < showSize) {
                    add(
                        TagSearchResultHashTagModel_()
                            .setSticker(tagSticker)
                            .setModelId(tagSticker.tagId)
                            .setOnStickerClickListener(clickItem)
                    )
                }
            }
            // The footer's networkError flag is driven by hasMore.
            add(
                CommonFooterModel()
                    .networkError(hasMore)
                    .bottomPadding(36f)
                    .text("footer")
            )
        }
    }
}
