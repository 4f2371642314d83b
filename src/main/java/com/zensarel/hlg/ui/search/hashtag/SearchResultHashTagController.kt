/*
 * Builds the Epoxy list for hashtag search results: an optional header, at most showSize hashtag
 * rows, then either a show-all row or a footer. Each property setter stores the new value and
 * calls requestModelBuild, so any assignment triggers a rebuild.
 */
package com.zensarel.hlg.ui.search.hashtag

import app.core.main.ui.common.commonFooter
import app.feed.hashtag.holder.SearchedHashTagHolder
import app.core.main.ui.search.section.headerModel
import app.core.main.ui.search.section.showAllModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.main.feed.HashTagDetail

class SearchResultHashTagController : EpoxyController() {
    /**
     * A null or empty list builds no models at all, so neither the header nor the footer appears.
     */
    var hashTags: List<HashTagDetail>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * The Int.MAX_VALUE default means there is no cap; with showSize 3 and 10 hashtags, only
     * indices 0 to 2 are added.
     */
    var showSize = Int.MAX_VALUE
        set(value) {
            field = value
            requestModelBuild()
        }

    var title:String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var showAllString:String = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var clickAll:(()->Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }


    override fun buildModels() {
        hashTags?.let {
            if (it.isEmpty()) {
                return
            }
            if (title.isNotEmpty()) {
                headerModel {
                    title(title)
                    // The header and the show-all row both call the same clickAll callback, and
                    // nothing happens if it is null.
                    clickListener { clickAll?.invoke() }
                    id(title)
                }
            }
            it.forEachIndexed { index, hashtag ->
                if (index < showSize) {
                    // Each row takes its Epoxy id from hashTagId, so ids should differ between
                    // hashtags for diffing to match rows.
                    SearchedHashTagHolder().applyHashTag(hashtag).applyPosition(index)
                        .id(hashtag.hashTagId).addTo(this)
                }
            }
            // The footer appears only when showAllString is empty, and it gets hasMore so it can
            // reflect whether more pages exist.
            if (showAllString.isNotEmpty()) {
                showAllModel {
                    clickListener { clickAll?.invoke() }
                    id(showAllString)
                }
            } else {
                commonFooter {
                    id("footer")
                    hasMore(hasMore)
                    bottomPadding(36f)
                }
            }
        }
    }
}
