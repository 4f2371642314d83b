/*
 * Builds an Epoxy list of user tag results: an optional title row, at most showSize sticker rows,
 * and a footer. Each property setter stores its value and calls requestModelBuild, so assigning
 * any field reruns buildModels with the new state.
 */
package com.zensarel.hlg.ui.tagsearch.user

import app.ui.grid.CommonFooterModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import app.tagsearch.model.TagSearchResultUserModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.tagsearch.TagSticker

class TagSearchResultUserController : EpoxyController() {
    var users: List<TagSticker>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Int.MAX_VALUE leaves the list uncapped until a caller sets a smaller limit.
     */
    var showSize: Int = Int.MAX_VALUE
        set(value) {
            field = value
            requestModelBuild()
        }

    var showTitle: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var title: String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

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

    override fun buildModels() {
        // With a null or empty list nothing is added, not even the title or the footer.
        if (!users.isNullOrEmpty()) {
            if (showTitle) {
                app.tagsearch.brand.click.TagSearchTitleModel2().run {
                    title("${title}")
                    // The title doubles as the model id, so it stays stable across rebuilds that
                    // keep the same title.
                    id("${title}")
                    add(this)
                }
            }

            users?.forEachIndexed { index, subTagItem ->
                if (index < showSize) {
                    app.tagsearch.model.TagSearchResultUserModel().run {
                        setSticker(subTagItem)
                        setKeyword(subTagItem.tagId)
                        setOnStickerClick(clickItem)
                        add(this)
                    }
                }
            }
            CommonFooterModel().run {
                networkError(hasMore)
                bottomPadding(36f)
                text("footer")
                add(this)
            }
        }
    }
}
