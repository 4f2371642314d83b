/*
 * Builds one Epoxy model for each tag in groupList and marks the model equal to currentSelectTag
 * as selected. Setting either property requests a rebuild.
 */
package com.zensarel.hlg.ui.publish.hashtag.recommend.group

import app.publish.hashtag.recommend.item.HashTagGroupModel
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.hashtag.HashTag

class HashTagGroupController(private val clickListener: (HashTag) -> Unit) : EpoxyController() {

    var currentSelectTag: HashTag? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var groupList: List<HashTag>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        val groupList = this.groupList
        if (groupList != null) {
            for (tag in groupList) {
                val model = HashTagGroupModel()
                // hashtagId is the model id that Epoxy uses to tell rows apart when it diffs.
                model.id(tag.hashtagId)
                model.clickListener(clickListener)
                model.hashTag(tag)
                // Uses HashTag equality; when currentSelectTag is null, no row is shown as
                // selected.
                model.selected(currentSelectTag == tag)
                model.addTo(this)
            }
        }
    }
}
