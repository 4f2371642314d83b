/*
 * Invokes the sticker model's onClear callback, if any, on click.
 */
package app.tagsearch.location

import android.view.View

class ClearClickListener (private val item: LocationStickerModel):
    View.OnClickListener {
    override fun onClick(v: View?) {
        item.onClear?.invoke()
    }
}
