/*
 * Turns a list of search results into Epoxy rows. Setting list triggers a rebuild. Each item of
 * type 0 or 1 becomes a clickable row, and a title row is placed before the start of each run of
 * type-1 items.
 */
package com.zensarel.hlg.ui.publish.hashtag.search

import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.hashtag.HashTagSearch

import app.hashtag.listing.holder.HashTagRecommendTitleModel
import app.hashtag.listing.holder.HashTagSearchModel

class HashTagSearchListController(private val clickListener: (HashTagSearch) -> Unit) :
    EpoxyController() {
    /**
     * Null gives no rows; each assignment, even of the same list, requests a rebuild.
     */
    var list: List<HashTagSearch>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        list?.forEachIndexed { index, hashTag ->
            // 推荐话题开始处插入标题
            val isFirst = if (index == 0) {
                list!![index].type == 1
            } else {
                list!![index - 1].type != 1 && list!![index].type == 1
            }
            if (isFirst) {
                HashTagRecommendTitleModel().title("recommend_title").bindModel(this)
            }
            // Items of any other type produce no row.
            if (hashTag.type == 0 || hashTag.type == 1) {
                HashTagSearchModel()
                    .clickListener(clickListener)
                    .title(hashTag.id)
                    .hashTag(hashTag)
                    .bindModel(this)
            }
        }
    }
}
