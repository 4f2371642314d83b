/*
 * Forwards a view click to the model's onStickerClick callback with its sticker, doing nothing
 * without a callback.
 */
package app.tagsearch.brand.ui

import android.view.View

class TagStickerClickListener(private val model: TagStickerModel) : View.OnClickListener {
    override fun onClick(view: View) {
        val listener = model.onStickerClick
        if (listener != null) {
            val data = model.sticker
            listener(data)
        }
    }
}
