/*
 * Builds one Epoxy row per Fan, plus a trailing footer. Setting data or hasMore stores the value
 * and requests a rebuild.
 */
package com.zensarel.hlg.ui.hashtag

import com.airbnb.epoxy.EpoxyController
import app.fans.FanItem_ as FansModel
import app.ui.grid.CommonFooterModel
import com.zensarel.hlg.model.main.feed.Fan

/**
 * 小组成员列表控制器 - 负责渲染成员列表UI，处理列表项模型的构建
 */
class HashTagMemberListController : EpoxyController() {

    var data: List<Fan>? = null
        set(value) {
            field = value
            this.requestModelBuild()
        }

    var hasMore: Boolean = false
        set(value) {
            field = value
            this.requestModelBuild()
        }

    override fun buildModels() {
        // A null list adds no models at all, footer included. An empty list adds only the footer.
        if (this.data != null) {
            val model = this.data
            var i = 0
            for (element in model!!) {
                val fansModel = FansModel()
                // Row ids come from the author's userId. Position is the zero-based index, so the
                // third fan gets 2.
                fansModel.id(element.author.userId)
                fansModel.author(element.author)
                fansModel.position(i)
                this.add(fansModel)
                i += 1
            }

            val commonFooterModel = CommonFooterModel()
            commonFooterModel.text("footer")
            commonFooterModel.bottomPadding(36.0F)
            commonFooterModel.networkError(this.hasMore)
            this.add(commonFooterModel)
        }
    }
}
