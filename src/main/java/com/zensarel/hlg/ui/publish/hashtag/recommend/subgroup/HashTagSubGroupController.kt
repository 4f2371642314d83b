/*
 * Rebuilds from the tag list and selected tag passed to setData, adding one clickable model for
 * each tag.
 */
package com.zensarel.hlg.ui.publish.hashtag.recommend.subgroup

import app.hashtag.subgroup.HashTagSubGroupModel as HashTagSubGroupModel2_
import com.airbnb.epoxy.Typed2EpoxyController
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagSubGroupController(
    private val clickListener: (HashTag) -> Unit
) : Typed2EpoxyController<List<HashTag>, HashTag>() {

    override fun buildModels(list: List<HashTag>?, tag: HashTag?) {
        if (list != null) {
            for (hashTag in list) {
                val model = HashTagSubGroupModel2_()
                model.id(hashTag.hashtagId)
                model.hashTag(hashTag)
                model.clickListener(clickListener)
                // A row is selected when it equals the given tag; a null tag leaves every row
                // unselected.
                model.selected(tag == hashTag)
                model.addTo(this)
            }
        }
    }
}
