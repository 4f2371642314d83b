/*
 * Turns a list of hash tag items into Epoxy models: one holder per item plus an optional footer at
 * the end. Every property setter stores its value and calls requestModelBuild, so a change to any
 * one of them rebuilds the whole model list.
 */
package com.zensarel.hlg.ui.main.content.profile

import com.airbnb.epoxy.EpoxyController
import com.zensarel.hlg.model.hashtag.HashTagListItem

import app.feed.epoxy.models.AboutGroupFooterModel
import app.feed.epoxy.models.AboutGroupHolderModel

class AboutGroupController : EpoxyController() {

    var currentUserId: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }

    var data: List<HashTagListItem>? = null
        set(value) {
            field = value
            requestModelBuild()
        }
    /**
     * Must not be null while data is non-null, because buildModels reads it with !!.
     */
    var hasFooter: Boolean? = false
        set(value) {
            field = value
            requestModelBuild()
        }


    var gender: String? = null
        set(value) {
            field = value
            requestModelBuild()
        }



    override fun buildModels() {
        data?.let { items ->
            items.forEach {
                val holder = AboutGroupHolderModel()
                // hashTagId becomes the model id that Epoxy uses to match rows between builds, so
                // ids should be unique within one list.
                holder.id(it.hashTagId)
                holder.setHashTagListItem(it)
                add(holder)
            }
            // The footer is only added when there is a list to show
            if (hasFooter!!) {
                val footer = AboutGroupFooterModel()
                footer.setFooterText("footer")
                footer.setCurrentUserId(currentUserId)
                footer.setGender(gender)
                add(footer)
            }
        }
    }
}
