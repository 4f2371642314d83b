/*
 * Forwards a row tap to the model's clickListener, if one is set, with its sticker.
 */
package app.tagsearch.brand

import android.view.View

class TagStickerClickListener(private val model: TagStickerBrandModel) : View.OnClickListener {
    override fun onClick(v: View) {
        model.clickListener?.invoke(model.tagSticker)
    }
}
