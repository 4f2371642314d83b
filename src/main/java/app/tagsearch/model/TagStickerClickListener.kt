/*
 * Forwards a click to the model's current clickListener, passing its tagSticker; a null listener
 * does nothing.
 */
package app.tagsearch.model

import android.view.View

class TagStickerClickListener(private val model: TagStickerItem) : View.OnClickListener {
    override fun onClick(v: View) {
        model.clickListener?.invoke(model.tagSticker)
    }
}
