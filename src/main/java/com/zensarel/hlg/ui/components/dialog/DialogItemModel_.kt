package com.zensarel.hlg.ui.components.dialog

import android.widget.TextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The Epoxy model of one row of the sheet dialog that DialogController builds: text is the row's
 * label, onClick runs when the row is tapped. The row is the TextView of item_dialog_sheet.
 */
class DialogItemModel_ : EpoxyModel<TextView>() {
    private var label: CharSequence = ""
    private var clickAction: (() -> Unit)? = null

    fun text(text: CharSequence): DialogItemModel_ {
        label = text
        return this
    }

    fun onClick(onClick: () -> Unit): DialogItemModel_ {
        clickAction = onClick
        return this
    }

    override fun id(id: CharSequence?): DialogItemModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.item_dialog_sheet

    override fun bind(view: TextView) {
        view.text = label
        view.setOnClickListener { clickAction?.invoke() }
    }

    override fun unbind(view: TextView) {
        view.setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is DialogItemModel_ && super.equals(other) && label == other.label

    override fun hashCode(): Int = 31 * super.hashCode() + label.hashCode()
}
