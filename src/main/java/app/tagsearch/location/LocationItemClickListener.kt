/*
 * Passes the model's current sticker, possibly null, to its onStickerClick callback on click.
 */
package app.tagsearch.location

import android.view.View

class LocationItemClickListener (private val item: LocationStickerModel, private val holder:LocationStickerModel.LocationHolder):
        View.OnClickListener {
    override fun onClick(v: View?) {
        item.onStickerClick?.invoke(item.sticker)
    }

}
