// The model Epoxy's processor makes for the location row app.tagsearch.location.LocationStickerModel
// (not generated here), written by hand with the attributes the location picker's list sets: a row
// with no sticker shows the tip text (its hint) and a tap on it runs the tip action (its clear callback).
package com.zensarel.hlg.ui.tagsearch.location

import android.view.ViewParent
import app.tagsearch.location.LocationStickerModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSticker

open class TagSearchedLocationItemModel_ : LocationStickerModel() {

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493383

    override fun createNewHolder(parent: ViewParent): LocationHolder = LocationHolder()

    fun sticker(sticker: TagSticker?): TagSearchedLocationItemModel_ {
        onMutation()
        this.sticker = sticker
        return this
    }

    /** What a tap on the row's sticker does (a tap on a row without one does nothing). */
    fun onStickerClick(listener: ((TagSticker) -> Unit)?): TagSearchedLocationItemModel_ {
        onMutation()
        onStickerClick = listener?.let { click -> { sticker: TagSticker? -> sticker?.let(click) } }
        return this
    }

    /** The row's text while it has no sticker. */
    fun location(location: String?): TagSearchedLocationItemModel_ {
        onMutation()
        emptyHint = location
        return this
    }

    /** What a tap on the row does while it has no sticker. */
    fun setOnTipClickListener(listener: (() -> Unit)?): TagSearchedLocationItemModel_ {
        onMutation()
        onClear = listener
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TagSearchedLocationItemModel_ || !super.equals(other)) return false
        return sticker == other.sticker && emptyHint == other.emptyHint &&
            (onClear == null) == (other.onClear == null) &&
            (onStickerClick == null) == (other.onStickerClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (sticker?.hashCode() ?: 0)
        result = 31 * result + (emptyHint?.hashCode() ?: 0)
        result = 31 * result + (if (onClear != null) 1 else 0)
        result = 31 * result + (if (onStickerClick != null) 1 else 0)
        return result
    }
}
