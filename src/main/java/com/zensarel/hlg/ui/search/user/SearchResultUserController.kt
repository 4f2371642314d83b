/*
 * Builds the user section of search results as Epoxy rows: an optional title, up to showSize
 * users, then either a show-all row or a paging footer. Each setter requests a rebuild. The title
 * row and the show-all row both invoke clickAll, and nothing happens if it is null.
 */
package com.zensarel.hlg.ui.search.user

import app.ui.grid.CommonFooterModel as CommonFooter
import app.core.base.ui.search.more.MoreModel_
import app.core.base.ui.search.more.MoreTitleModel_
import app.search.user.SearchedUserItemModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.main.feed.Author

class SearchResultUserController : EpoxyController() {

    var clickAll: (() -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }

    var users: List<Author>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    /**
     * Cap on user rows. The default shows every user.
     */
    var showSize = Int.MAX_VALUE
        set(value) {
            field = value
            requestModelBuild()
        }
    var title = ""
        set(value) {
            field = value
            requestModelBuild()
        }

    var showAllString = ""
        set(value) {
            field = value
            requestModelBuild()
        }


    override fun buildModels() {
        users?.let {
            // A null or empty user list builds nothing, not even the title or footer.
            if (it.isNotEmpty()) {
                if (title.isNotEmpty()) {
                    MoreTitleModel_().title(title).clickListener{
                        clickAll?.invoke()
                    }.id(title).addTo(this)
                }
                it.forEachIndexed { index, author ->
                    if (index < showSize) {
                        SearchedUserItemModel().setUserInternal(author).setPositionInternal(index).id(author.userId).addTo(this)
                    }
                }
                // A non-empty showAllString replaces the footer, so hasMore only matters when it
                // is empty. For example, with showSize 3 and five users, three users appear above
                // the show-all row.
                if (showAllString.isNotEmpty()) {
                    MoreModel_().clickListener { clickAll?.invoke() }.id(showAllString).addTo(this)
                } else {
                    CommonFooter().hasMore(hasMore).bottomPadding(36F).id("footer").addTo(this)
                }
            }
        }
    }
}
