/*
 * Builds the Epoxy list of fans: setting data or hasMore schedules a rebuild, and buildModels
 * emits one row per distinct author userId, then a footer carrying hasMore. While data is null
 * nothing is built.
 */
package com.zensarel.hlg.ui.relation

import app.ui.grid.CommonFooterModel as CommonFooter_
import app.fans.FanItem_ as FanItemModel_
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.main.feed.Fan

class FansController : EpoxyController() {

    var data: List<Fan>? = null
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
        data?.let { list ->
            list.distinctBy { it.author.userId }.forEachIndexed { index, fan ->
                FanItemModel_().apply {
                    author(fan.author)
                    position(index)
                    // The userId is the model id, so the distinctBy above keeps Epoxy ids unique.
                    id(fan.author.userId)
                    addTo(this@FansController)
                }
            }

            // The footer is only added once a list has been loaded
            CommonFooter_().apply {
                bottomPadding(36f)
                hasMore(this@FansController.hasMore)
                id("footer")
                addTo(this@FansController)
            }
        }
    }
}
