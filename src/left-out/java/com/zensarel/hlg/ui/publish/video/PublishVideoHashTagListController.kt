/*
 * Turns hashtagList into one Epoxy row per hashtag and rebuilds the models whenever the list or
 * currentSelectTag is reassigned. Every row gets the same click listener.
 */
package com.zensarel.hlg.ui.publish.video

import app.publish.video.PublishVideoHashTagHolder as PublishVideoHashTagHolder_
import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.hashtag.HashTag

class PublishVideoHashTagListController(private val clickListener: ((HashTag) -> Unit)? = null): EpoxyController() {

    var hashtagList: List<HashTag>? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var currentSelectTag: HashTag? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    override fun buildModels() {
        // Row ids are list positions. A row is selected when its hashtagId equals the selection's,
        // so a null list builds no rows and a null selection selects none.
        hashtagList?.forEachIndexed { index, hashTag ->
            add(PublishVideoHashTagHolder_().id(index.toLong()).applyHashTag(hashTag).applyHashTagAction(clickListener).applySelected(currentSelectTag?.hashtagId == hashTag.hashtagId))
        }
    }
}
