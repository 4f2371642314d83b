/*
 * Epoxy model for a link card's thumbnail: the setters fill its fields, bind draws the row from
 * the PublishEditModel and hooks its callbacks, and unbind drops them when the view is recycled.
 * Every callback carries the card's epoxyId as read at bind time. The row uses
 * publish_edit_item_image, which the picture and text thumbnails use too, and it leaves its image
 * empty.
 */
package com.zensarel.hlg.ui.publish.epoxy

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.publish.edit.PublishEditModel
import com.zensarel.hlg.ui.publish.controller.ThumbnailListController

/**
 * The thumbnail of a link card (the list's "delete" card) in the card editor's thumbnail column
 * (no picture).
 * A tap selects the card (selectListener(id, true)); the add buttons above and below offer a new
 * card before (direction 0) or after (direction 1) it (thumbnailAddClickListener(view, direction,
 * id)). The border shows while the card is selected.
 */
class ThumbnailDeleteModel_ : EpoxyModel<View>() {
    /**
     * With no card set, bind returns before touching the view.
     */
    var editModel: PublishEditModel? = null
        private set
    private var position: Int = -1
    /**
     * Read only by equals and hashCode.
     */
    private var isReduce: Boolean = false
    private var selectListener: ((String, Boolean) -> Unit)? = null
    /**
     * Receives the tapped add button, the direction constant and this card's epoxyId.
     */
    private var thumbnailAddClickListener: ((View, Int, String) -> Unit)? = null

    fun model(model: PublishEditModel): ThumbnailDeleteModel_ { editModel = model; return this }
    fun position(position: Int): ThumbnailDeleteModel_ { this.position = position; return this }
    fun isReduce(isReduce: Boolean): ThumbnailDeleteModel_ { this.isReduce = isReduce; return this }
    fun selectListener(selectListener: (String, Boolean) -> Unit): ThumbnailDeleteModel_ { this.selectListener = selectListener; return this }
    fun thumbnailAddClickListener(thumbnailAddClickListener: (View, Int, String) -> Unit): ThumbnailDeleteModel_ {
        this.thumbnailAddClickListener = thumbnailAddClickListener
        return this
    }

    override fun id(id: CharSequence?): ThumbnailDeleteModel_ {
        super.id(id)
        return this
    }

    override fun getDefaultLayout(): Int = R.layout.publish_edit_item_image

    override fun bind(view: View) {
        val model = editModel ?: return
        val thumbnail = view.findViewById<AppCompatImageView>(R.id.thumbnail)
        // Views of this shared layout are reused between thumbnails, so a picture left from an
        // earlier card is cleared.
        thumbnail.setImageDrawable(null)
        // The spoken label is the card's words: its text, else the link's description, else its
        // url, else empty.
        thumbnail.contentDescription = model.cardText()
        // INVISIBLE rather than GONE keeps the border's space, so selection leaves the row's size
        // unchanged.
        view.findViewById<View>(R.id.viewBorder).visibility = if (model.selected) View.VISIBLE else View.INVISIBLE
        view.findViewById<View>(R.id.thumbContainer).setOnClickListener { selectListener?.invoke(model.epoxyId, true) }
        view.findViewById<View>(R.id.addButtonTop).setOnClickListener {
            thumbnailAddClickListener?.invoke(it, ThumbnailListController.DIRECTION_TOP, model.epoxyId)
        }
        view.findViewById<View>(R.id.addButtonBottom).setOnClickListener {
            thumbnailAddClickListener?.invoke(it, ThumbnailListController.DIRECTION_BOTTOM, model.epoxyId)
        }
    }

    override fun unbind(view: View) {
        view.findViewById<View>(R.id.thumbContainer).setOnClickListener(null)
        view.findViewById<View>(R.id.addButtonTop).setOnClickListener(null)
        view.findViewById<View>(R.id.addButtonBottom).setOnClickListener(null)
    }

    /**
     * Position and the listeners are left out, so changing only those does not rebind.
     */
    override fun equals(other: Any?): Boolean =
        other is ThumbnailDeleteModel_ && super.equals(other) && editModel == other.editModel && isReduce == other.isReduce

    override fun hashCode(): Int = (31 * super.hashCode() + (editModel?.hashCode() ?: 0)) * 31 + isReduce.hashCode()
}
