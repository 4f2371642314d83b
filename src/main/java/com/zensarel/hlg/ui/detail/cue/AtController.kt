/*
 * Builds the pick list in a fixed order: one row for beebee, then the first num entries of
 * atAuthors under a title, then the remaining entries under a second title, then an optional
 * footer. Each property setter schedules a rebuild, and every person row calls selectFriend on
 * click.
 */
package com.zensarel.hlg.ui.detail.cue

import com.airbnb.epoxy.EpoxyController
import app.comment.at.PeopleModel
import app.tagsearch.brand.click.TagSearchTitleModel2
import app.ui.grid.CommonFooterModel
import com.zensarel.hlg.MainAppLike
import com.zensarel.hlg.model.main.feed.Author

class AtController : EpoxyController() {

    var beebee: Author? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var atAuthors: Array<Author>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var num: Int = 0
        set(value) {
            field = value
            requestModelBuild()
        }
    var selectFriend: ((author: Author) -> Unit)? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    var showFooter: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }
    var hasMore: Boolean = false
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // The beebee row is added on every build, even while beebee is still null.
        add(PeopleModel().apply {
            author = beebee
            onItemClick = selectFriend
            id(beebee?.userId)
        })

        // With num 0 the first title is skipped and all authors fall into the second group.
        if (num > 0) add(TagSearchTitleModel2().apply {
            title(MainAppLike.getContext().getString(2131821687))
            id("at_title")
        })

        // Example: five authors with num 2 give the title, rows for indexes 0 and 1, the second
        // title, then rows for indexes 2, 3 and 4.
        atAuthors?.forEachIndexed { index, it ->
            if (index < num)
                add(PeopleModel().apply {
                    author = it
                    onItemClick = selectFriend
                    id(it.userId)
                })
        }

        // Added only when some authors lie past index num - 1, so if num is at least the array
        // size every author is in the first group.
        if (atAuthors != null && atAuthors!!.size > num) add(TagSearchTitleModel2().apply {
            title("关注的人")
            id("at_title_follow")
        })

        atAuthors?.forEachIndexed { index, it ->
            if (index >= num)
                add(PeopleModel().apply {
                    author = it
                    onItemClick = selectFriend
                    id(it.userId)
                })
        }

        // The footer is added only while showFooter is set, and hasMore is passed into it.
        if (showFooter) {
            add(CommonFooterModel().apply {
                id("footer")
                networkError(this@AtController.hasMore)
                bottomPadding(36f)
            })
        }
    }

}
