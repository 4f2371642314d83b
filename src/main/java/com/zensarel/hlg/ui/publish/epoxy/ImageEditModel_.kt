/*
 * Holds one PublishEditModel plus settings and callbacks, each set by a chained setter that
 * returns the model. bind fills the layout it shares with the link card, with the image shown and
 * the text hidden, and wires three listeners; unbind clears them. Only editModel and
 * isScrollSelected take part in equals and hashCode, so changing any other setting alone leaves
 * Epoxy treating the model as unchanged.
 */
package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditModel

/**
 * An image card of the card editor's main list: the picture, a delete button (clickDeleteButton
 * with the card's id), a tap opens the image editor (/app/publish/image/editor) on the card and
 * selects it (selectListener(id, true)), a long press asks for a text card before it
 * (directAddText(id)).
 */
class ImageEditModel_ : EpoxyModel<View>() {
    /**
     * Readable from outside but set only through model().
     */
    var editModel: PublishEditModel? = null
        private set
    private var isScrollSelected: Boolean = false
    private var selectListener: ((String, Boolean) -> Unit)? = null
    /**
     * Sent to the image editor as create_id, beside the card's epoxyId.
     */
    private var creationId: String = ""
    private var workType: Int = 1
    private var mainListNormalWidth: Int = 0
    private var isReduce: Boolean = false
    private var isFirst: Boolean = false
    private var showDivider: Boolean = true
    private var clickDeleteButton: ((String) -> Unit)? = null
    private var directAddText: ((String) -> Unit)? = null

    fun model(model: PublishEditModel): ImageEditModel_ { editModel = model; return this }
    fun isScrollSelected(isScrollSelected: Boolean): ImageEditModel_ { this.isScrollSelected = isScrollSelected; return this }
    fun selectListener(selectListener: (String, Boolean) -> Unit): ImageEditModel_ { this.selectListener = selectListener; return this }
    fun creationId(creationId: String): ImageEditModel_ { this.creationId = creationId; return this }
    fun workType(workType: Int): ImageEditModel_ { this.workType = workType; return this }
    fun mainListNormalWidth(mainListNormalWidth: Int): ImageEditModel_ { this.mainListNormalWidth = mainListNormalWidth; return this }
    fun isReduce(isReduce: Boolean): ImageEditModel_ { this.isReduce = isReduce; return this }
    fun isFirst(isFirst: Boolean): ImageEditModel_ { this.isFirst = isFirst; return this }
    fun showDivider(showDivider: Boolean): ImageEditModel_ { this.showDivider = showDivider; return this }
    fun clickDeleteButton(clickDeleteButton: (String) -> Unit): ImageEditModel_ { this.clickDeleteButton = clickDeleteButton; return this }
    fun directAddText(directAddText: (String) -> Unit): ImageEditModel_ { this.directAddText = directAddText; return this }

    override fun id(id: CharSequence?): ImageEditModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_card

    override fun bind(view: View) {
        // With no model, bind returns before setting any listener or visibility.
        val model = editModel ?: return
        val image = view.findViewById<AppCompatImageView>(R.id.cardImage)
        val text = view.findViewById<AppCompatTextView>(R.id.cardText)
        val delete = view.findViewById<AppCompatImageView>(R.id.deleteButton)
        // The highlight follows the model's own selected flag.
        view.isSelected = model.selected
        image.visibility = View.VISIBLE
        // showCardImage takes the whole model to draw the card's picture.
        image.showCardImage(model)
        text.visibility = View.GONE
        delete.visibility = View.VISIBLE
        delete.setOnClickListener { clickDeleteButton?.invoke(model.epoxyId) }
        // Returning true consumes the long press, so the tap listener does not also fire for it.
        view.setOnLongClickListener {
            directAddText?.invoke(model.epoxyId)
            true
        }
        view.setOnClickListener {
            // As the first commit's image card does: the image editor opens on this card, then
            // the card is selected.
            com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/publish/image/editor")
                .withString("create_id", creationId)
                .withString("epoxyId", model.epoxyId)
                .navigation(view.context)
            selectListener?.invoke(model.epoxyId, true)
        }
    }

    /**
     * Clears all three listeners bind sets, so a recycled view cannot call this model's callbacks
     * or open the editor for this card.
     */
    override fun unbind(view: View) {
        view.setOnClickListener(null)
        view.setOnLongClickListener(null)
        view.findViewById<View>(R.id.deleteButton).setOnClickListener(null)
    }

    override fun equals(other: Any?): Boolean =
        other is ImageEditModel_ && super.equals(other) && editModel == other.editModel && isScrollSelected == other.isScrollSelected

    /**
     * Worked example: with super.hashCode() 1, no model and isScrollSelected true, this gives (31
     * + 0) * 31 + 1231 = 2192.
     */
    override fun hashCode(): Int = (31 * super.hashCode() + (editModel?.hashCode() ?: 0)) * 31 + isScrollSelected.hashCode()
}
