/*
 * Turns a list of group items into Epoxy models: one row per item, followed by a footer. Each
 * property setter stores its value and calls requestModelBuild, so assigning data, hasMore or
 * currentUserId rebuilds the whole list.
 */
package com.zensarel.hlg.ui.hashtag

import com.airbnb.epoxy.EpoxyController
import app.hashtag.ui.HashTagListItemModel
import app.ui.grid.CommonFooterModel
import com.zensarel.hlg.model.hashtag.HashTagListItem

/**
 * 小组列表控制器 - 负责渲染小组列表UI，处理列表项模型的构建
 */
class HashTagListController : EpoxyController() {
    /**
     * Set by HashTagListActivity.initView before any data exists. Changing it later rebuilds every
     * row.
     */
    var currentUserId: String? = null
        set(value) {
            field = value
            this.requestModelBuild()
        }

    var data: List<HashTagListItem>? = null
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
        val items = this.data
        // While data is null nothing is added, not even the footer. An empty list produces only
        // the footer.
        if (items != null) {
            for (hashTagListItem in items) {
                val hashTagListItemModel = HashTagListItemModel()
                hashTagListItemModel.currentUserId(hashTagListItem.hashTagId)
                hashTagListItemModel.item(hashTagListItem)
                hashTagListItemModel.hashTag(this.currentUserId)
                this.add(hashTagListItemModel)
            }

            val commonFooterModel = CommonFooterModel()
            commonFooterModel.text("footer")
            commonFooterModel.bottomPadding(36.0F)
            commonFooterModel.networkError(this.hasMore)
            this.add(commonFooterModel)
        }
    }
}
