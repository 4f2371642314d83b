/*
 * Turns a list of authors into Epoxy list items with a footer after them. Setting either property
 * asks for a rebuild, and each rebuild creates every model again. Each author's model gets its
 * userId and its list position, and the footer's networkError flag takes the value of hasMore.
 */
package com.zensarel.hlg.ui.detail

import com.zensarel.hlg.model.main.feed.Author
import app.fans.FanItem_ as FansModel
import app.ui.grid.CommonFooterModel
import com.airbnb.epoxy.EpoxyController

class ChargeListController():EpoxyController() {

    var data :List<Author>?= null
        set(value) {
            field=value
            requestModelBuild()
        }

    var hasMore = false
        set(value) {
            field = value
            requestModelBuild()
        }
    override fun buildModels() {
        // Nothing is built, not even the footer, until data is set
        val items = data ?: return
        items.forEachIndexed{index,entity ->
            val model = FansModel()
            // Epoxy uses this userId-based id to match the same author across rebuilds.
            model.id(entity.userId)
            model.author(entity)
            model.position(index)
            add(model)
        }
        val footerModel = CommonFooterModel()
        footerModel.text("footer")
        footerModel.bottomPadding(36f)
        footerModel.networkError(hasMore)
        add(footerModel)
    }


}
