package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The foot of the card editor's main list: a tap on it asks for a new text card at the end
 * (directAddText with an empty id, which matches no card).
 */
class DividerModel_ : EpoxyModel<View>() {
    private var directAddText: ((String) -> Unit)? = null

    fun directAddText(directAddText: (String) -> Unit): DividerModel_ { this.directAddText = directAddText; return this }

    override fun id(id: CharSequence?): DividerModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_main_image_divide

    override fun bind(view: View) {
        view.findViewById<View>(R.id.block).setOnClickListener { directAddText?.invoke("") }
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.block).setOnClickListener(null)
    }
}
