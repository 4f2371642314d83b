/*
 * Builds the combined tag search screen as an Epoxy list: an optional user-defined tag row at the
 * top, then one section per entry of allData.results, then an optional footer. Every property
 * except ugcTagClick calls requestModelBuild in its setter, so callers only assign data or
 * callbacks and Epoxy reruns buildModels afterwards. Entries with type 2 to 5 each get a title row
 * with a "more" callback, followed by at most showSize item rows. clickItem is shared by the item
 * rows of every section.
 */
package com.zensarel.hlg.ui.tagsearch.all

import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.DiyTag
import com.zensarel.hlg.model.tagsearch.TagSearchAllResp
import com.zensarel.hlg.model.tagsearch.TagSticker
import app.tagsearch.DiyTagItemModel
import app.tagsearch.brand.TagSearchBrandModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import com.zensarel.hlg.ui.tagsearch.location.TagSearchedLocationItemModel_ as TagSearchedLocationItemModel
import app.tagsearch.model.TagSearchResultUserModel
import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController

class TagSearchResultAllController : EpoxyController() {

    /**
     * Backing data for all sections. Assigning null leaves only the user-defined tag row and the
     * footer in the next build.
     */
    var allData: TagSearchAllResp? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var clickItem: ((TagSticker) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var userClickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var locationClickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var brandClickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hashTagClickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var goodsClickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var isRecommend: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Per-section cap on item rows, shared by all four section types. A value of 0 leaves only the
     * title rows.
     */
    var showSize = 3
        set(value) {
            field = value
            requestModelBuild()
        }

    var showFooter: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var ugcTag: DiyTag? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Unlike the other properties, assigning this does not request a rebuild. A new value reaches
     * the tag row only when another property triggers the next build.
     */
    var ugcTagClick: ((String) -> Unit)? = null

    override fun buildModels() {
        // Added first so the user-defined tag row sits above the search sections. Its fixed id
        // lets Epoxy treat it as the same row across builds.
        ugcTag?.let {
            DiyTagItemModel().apply {
                diyTag(it)
                onTextChange(ugcTagClick)
                id("ugcTag all")
            }.addTo(this)
        }

        val lists = allData?.results
        if (lists != null) {


            // Section types: 2 users, 3 locations, 4 brands, 5 goods; each shows at most showSize items
            for (tagListModel in lists) {

                // Users section: a title row with userClickAll as its "more" action, then the user
                // rows.
                if (tagListModel.type == 2) {
                    val list = tagListModel.list
                    // An empty or missing list skips the rest of this result, so a section with no
                    // items also gets no title.
                    if (list.isNullOrEmpty()) continue
                    // A null text drops only the title row; the item rows below are still added.
                    tagListModel.text?.let {
                        TagSearchTitleModel2().apply {
                            // The title row's id is the section type number, for example 2 for
                            // users.
                            id(tagListModel.type)
                            onMoreClick(userClickAll)
                            showMore(true)
                            title(it)
                        }.addTo(this)

                    }
                    // The loop visits every element but adds only those with an index below
                    // showSize. With showSize 3 and five users, indexes 0 to 2 are shown and 3 and
                    // 4 are skipped.
                    for (index in list.withIndex()) {
                        if (index.index < showSize)
                            TagSearchResultUserModel().apply {
                                setSticker(index.value)
                                setOnStickerClick(clickItem)
                                // The sticker's tagId is passed as the keyword for the user row.
                                setKeyword(index.value.tagId)
                            }.addTo(this)
                    }
                }

                if (tagListModel.type == 3) {
                    val list = tagListModel.list
                    if (list.isNullOrEmpty()) continue
                    tagListModel.text?.let {
                        TagSearchTitleModel2().apply {
                            id(tagListModel.type)

                            showMore(true)
                            onMoreClick(locationClickAll)
                            title(it)
                        }.addTo(this)

                    }
                    for (index in list.withIndex()) {
                        if (index.index < showSize)
                            // Location rows use the sticker's tagId as their Epoxy id.
                            TagSearchedLocationItemModel().apply {
                                sticker(index.value)
                                onStickerClick(clickItem)
                                id(index.value.tagId)
                            }.addTo(this)
                    }
                }

                if (tagListModel.type == 4) {
                    val list = tagListModel.list
                    if (list.isNullOrEmpty()) continue
                    tagListModel.text?.let {
                        TagSearchTitleModel2().apply {
                            onMoreClick(brandClickAll)
                            showMore(true)
                            id(tagListModel.type)
                            title(it)
                        }.addTo(this)

                    }
                    for (index in list.withIndex()) {
                        if (index.index < showSize)
                            // Brand rows are built without setting a background, unlike the goods
                            // rows below.
                            TagSearchBrandModel().apply {
                                sticker(index.value)
                                onStickerClick(clickItem)
                               id(index.value.tagId)

                            }.addTo(this)
                    }

                }
                if (tagListModel.type == 5) {
                    val list = tagListModel.list
                    if (list.isNullOrEmpty()) continue
                    tagListModel.text?.let {
                        TagSearchTitleModel2().apply {
                            onMoreClick(goodsClickAll)
                            id(tagListModel.type)
                            showMore(true)
                            title(it)
                        }.addTo(this)
                    }
                    for (index in list.withIndex()) {
                        if (index.index < showSize)
                            // Goods rows reuse the brand row model and differ only by the
                            // background drawable set here.
                            TagSearchBrandModel().apply {
                                sticker(index.value)
                                onStickerClick(clickItem)
                                background(R.drawable.bg_round4_ff2c49_5)
                               id(index.value.tagId)

                            }.addTo(this)
                    }

                }

            }
        }

        // The footer comes after all sections, and networkError is always false here.
        if (showFooter){
            CommonFooterModel()
                .networkError(false)
                .bottomPadding(36f)
                .text("footer")
                .addTo(this)
        }



    }
}
