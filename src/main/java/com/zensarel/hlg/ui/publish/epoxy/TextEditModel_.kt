/*
 * Epoxy model that draws one text card of the card editor's main list from the PublishEditModel
 * given to model(). The builder setters only store values. Epoxy's bind then copies the card's
 * selected flag and cardText() into the shared card layout. It also wires a long press that passes
 * the card's epoxyId to directAddText, and a tap that reports the selection before routing to the
 * text editor with that id. unbind removes the handlers so a recycled view keeps none of this
 * card's lambdas.
 */
package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * A text card of the card editor's main list: its words; a tap selects the card and opens the
 * text card editor (/app/publish/text/editor) on it; a long press asks for a text card before it.
 */
class TextEditModel_ : EpoxyModel<View>() {
    /**
     * With no card set, bind returns before touching the view.
     */
    var editModel: PublishEditModel? = null
        private set
    private var isScrollSelected: Boolean = false
    private var selectListener: ((String, Boolean) -> Unit)? = null
    private var isFirst: Boolean = false
    private var showDivider: Boolean = true
    /**
     * Context for the navigation; the view's own context is used while this is unset.
     */
    private var activity: android.app.Activity? = null
    private var directAddText: ((String) -> Unit)? = null

    fun model(model: PublishEditModel): TextEditModel_ { editModel = model; return this }
    fun isScrollSelected(isScrollSelected: Boolean): TextEditModel_ { this.isScrollSelected = isScrollSelected; return this }
    fun selectListener(selectListener: (String, Boolean) -> Unit): TextEditModel_ { this.selectListener = selectListener; return this }
    fun isFirst(isFirst: Boolean): TextEditModel_ { this.isFirst = isFirst; return this }
    fun showDivider(showDivider: Boolean): TextEditModel_ { this.showDivider = showDivider; return this }
    fun activity(activity: android.app.Activity): TextEditModel_ { this.activity = activity; return this }
    fun directAddText(directAddText: (String) -> Unit): TextEditModel_ { this.directAddText = directAddText; return this }

    override fun id(id: CharSequence?): TextEditModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_card

    override fun bind(view: View) {
        val model = editModel ?: return
        val image = view.findViewById<AppCompatImageView>(R.id.cardImage)
        val text = view.findViewById<AppCompatTextView>(R.id.cardText)
        val delete = view.findViewById<AppCompatImageView>(R.id.deleteButton)
        view.isSelected = model.selected
        // The layout also holds a picture and a delete button, which a text card hides.
        image.visibility = View.GONE
        text.visibility = View.VISIBLE
        text.text = model.cardText()
        delete.visibility = View.GONE
        // Returning true consumes the long press, so no tap fires after it.
        view.setOnLongClickListener {
            directAddText?.invoke(model.epoxyId)
            true
        }
        view.setOnClickListener {
            selectListener?.invoke(model.epoxyId, true)
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/publish/text/editor")
                .withString("enter_route", "edit")
                .withString("epoxyId", model.epoxyId)
                .navigation(activity ?: view.context)
        }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        view.findViewById<View>(R.id.deleteButton).setOnClickListener(null)
    }

    /**
     * Beyond Epoxy's id only the card and isScrollSelected count, so a change in the listeners or
     * the activity alone does not make Epoxy rebind.
     */
    override fun equals(other: Any?): Boolean =
        other is TextEditModel_ && super.equals(other) && editModel == other.editModel && isScrollSelected == other.isScrollSelected

    override fun hashCode(): Int = (31 * super.hashCode() + (editModel?.hashCode() ?: 0)) * 31 + isScrollSelected.hashCode()
}
