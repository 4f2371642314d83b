/*
 * Holds one PublishEditModel and its callbacks, each set by a chained setter. bind draws the
 * layout it shares with the image card, with the image hidden and the text shown, and unbind drops
 * the listeners bind set. Only editModel and isScrollSelected count in equals and hashCode, so a
 * new callback alone does not make Epoxy rebind the card.
 */
package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * A link card of the card editor's main list (the controller's "delete" card, card type 4): the
 * link's description, else its address, and a delete button; a tap selects it and opens the link
 * card editor on it.
 */
class DeleteModel_ : EpoxyModel<View>() {
    /**
     * Readable from outside but set only through model().
     */
    var editModel: PublishEditModel? = null
        private set
    private var isScrollSelected: Boolean = false
    /**
     * Called with the card's epoxyId and true when the card is tapped.
     */
    private var selectListener: ((String, Boolean) -> Unit)? = null
    private var clickDeleteButton: ((String) -> Unit)? = null

    fun model(model: PublishEditModel): DeleteModel_ { editModel = model; return this }
    fun isScrollSelected(isScrollSelected: Boolean): DeleteModel_ { this.isScrollSelected = isScrollSelected; return this }
    fun selectListener(selectListener: (String, Boolean) -> Unit): DeleteModel_ { this.selectListener = selectListener; return this }
    fun clickDeleteButton(clickDeleteButton: (String) -> Unit): DeleteModel_ { this.clickDeleteButton = clickDeleteButton; return this }

    override fun id(id: CharSequence?): DeleteModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_card

    override fun bind(view: View) {
        // With no model set, bind returns at once and leaves the view as the last unbind left it.
        val model = editModel ?: return
        val image = view.findViewById<AppCompatImageView>(R.id.cardImage)
        val text = view.findViewById<AppCompatTextView>(R.id.cardText)
        val delete = view.findViewById<AppCompatImageView>(R.id.deleteButton)
        // The highlight follows the model's own selected flag.
        view.isSelected = model.selected
        image.visibility = View.GONE
        text.visibility = View.VISIBLE
        text.text = model.cardText()
        delete.visibility = View.VISIBLE
        delete.setOnClickListener { clickDeleteButton?.invoke(model.epoxyId) }
        view.setOnClickListener {
            // Selection runs first. The editor is then started only when the view's context is an
            // Activity, since asking for a result needs one.
            selectListener?.invoke(model.epoxyId, true)
            // The link card editor answers the card editor (request code 1123) with the card's id.
            (view.context as? android.app.Activity)?.let { activity ->
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/publish/link/editor")
                    .withString("epoxyId", model.epoxyId)
                    .navigation(activity, 1123)
            }
        }
    }

    override fun unbind(view: View) {
        view.setOnClickListener(null)
        // bind sets no long-click listener, but the same layout is also bound by ImageEditModel_,
        // which sets one, so a recycled view is cleared of it here.
        view.setOnLongClickListener(null)
        view.findViewById<View>(R.id.deleteButton).setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is DeleteModel_ && super.equals(other) && editModel == other.editModel && isScrollSelected == other.isScrollSelected

    /**
     * Worked example: with super.hashCode() 1, no model and isScrollSelected false, this gives (31
     * + 0) * 31 + 1237 = 2198.
     */
    override fun hashCode(): Int = (31 * super.hashCode() + (editModel?.hashCode() ?: 0)) * 31 + isScrollSelected.hashCode()
}
