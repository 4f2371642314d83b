package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.publish.controller.ThumbnailListController

/**
 * The one thumbnail of an empty post: a tap offers the first card (thumbnailAddClickListener with
 * direction 1 and no card id).
 */
class ThumbnailAddModel_ : EpoxyModel<View>() {
    private var thumbnailAddClickListener: ((View, Int, String) -> Unit)? = null

    fun thumbnailAddClickListener(thumbnailAddClickListener: (View, Int, String) -> Unit): ThumbnailAddModel_ {
        this.thumbnailAddClickListener = thumbnailAddClickListener
        return this
    }

    override fun id(id: CharSequence?): ThumbnailAddModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.v_publish_add_button

    override fun bind(view: View) {
        view.setOnClickListener { thumbnailAddClickListener?.invoke(it, ThumbnailListController.DIRECTION_BOTTOM, "") }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
    }
}
