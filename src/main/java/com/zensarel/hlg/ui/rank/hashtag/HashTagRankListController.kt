/*
 * Builds the list models for the hashtag ranking screen: a common header, an author-style header
 * carrying the update time, one row per ranking and, when the list is non-empty, a footer showing
 * whether more pages exist. Setting any of the three properties asks for a rebuild, so the
 * activity only has to assign observed values.
 */
package com.zensarel.hlg.ui.rank.hashtag

import app.core.main.ui.common.commonFooter
import app.core.main.ui.common.commonHeader
import app.core.main.ui.rank.author.authorHeader
import app.core.main.ui.rank.hashtag.rankingItem
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.discovery.HashTagRanking

class HashTagRankListController(): EpoxyController() {
    var list: List<HashTagRanking>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var updateTime: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // A null list builds no models at all, so nothing shows before the first result arrives;
        // an empty list still shows both headers but no footer.
        val copy = list ?: return
        commonHeader {
            id("header")
        }
        authorHeader {
            id("authorHeader")
            updateTime(updateTime)
            url("https://pages.example/doc.html")
        }
        copy.forEach {
          rankingItem {
              // Rows are keyed by hashtag name, so two rankings with the same name share an id.
              id(it.hashtagIndexDto.hashTagName)
              ranking(it)
          }
        }
        if (copy.isNotEmpty()){
            commonFooter {
                id("footer")
                hasMore(hasMore)
            }
        }


    }
}
