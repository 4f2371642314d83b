/*
 * Turns an author ranking list into Epoxy models: a common header, a rule header carrying the
 * update time, one numbered row per author and a footer showing whether more pages exist. Each
 * property setter requests a rebuild, so assigning the list, hasMore or update time refreshes the
 * display.
 */
package com.zensarel.hlg.ui.rank.author

import com.airbnb.epoxy.EpoxyController
import app.rank.author.AuthorRankRuleModel_ as AuthorHeaderModel
import app.rank.author.AuthorRankItemModel
import app.ui.grid.CommonFooterModel as CommonFooter
import app.ui.grid.CommonHeaderModel as CommonHeader
import com.zensarel.hlg.model.discovery.AuthorRanking

class AuthorRankListController : EpoxyController() {

    var authorList: List<AuthorRanking>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore: Boolean = false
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
        // A null list builds nothing; an empty list builds both headers but no footer.
        authorList?.also {
            CommonHeader().apply {
                id("header")
            }.addTo(this)
            AuthorHeaderModel().apply {
                updateTime(this@AuthorRankListController.updateTime)
                url("https://pages.rank.example/author-rank.html")
                id("authorHeader")
            }.addTo(this)

            it.forEachIndexed { index, authorRanking ->
                AuthorRankItemModel().apply {
                    // Ranks are 1-based positions, so the third element gets rank 3.
                    setRank(index + 1)
                    setAuthorRanking(authorRanking)
                    // Row ids come from the author's string form, so equal authors share an id.
                    id(authorRanking.author.toString())
                }.addTo(this)
            }
            if (it.isNotEmpty())
                CommonFooter().apply {
                    hasMore(this@AuthorRankListController.hasMore)
                    id("footer")
                }.addTo(this)
        }
    }
}
