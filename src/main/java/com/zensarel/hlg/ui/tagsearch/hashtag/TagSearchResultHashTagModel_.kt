// The model Epoxy's processor makes for the hashtag row app.tagsearch.brand.ui.TagStickerModel (not
// generated here), written by hand with the attributes the hashtag results list sets.
package com.zensarel.hlg.ui.tagsearch.hashtag

import android.view.ViewParent
import app.tagsearch.brand.ui.TagStickerModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.tagsearch.TagSticker

open class TagSearchResultHashTagModel_ : TagStickerModel() {

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493382

    override fun createNewHolder(parent: ViewParent): Holder = Holder()

    fun setSticker(sticker: TagSticker?): TagSearchResultHashTagModel_ {
        onMutation()
        this.sticker = sticker
        return this
    }

    /** The row's id in the list. */
    fun setModelId(id: CharSequence?): TagSearchResultHashTagModel_ {
        id(id)
        return this
    }

    /** What a tap on the row's sticker does. */
    fun setOnStickerClickListener(listener: ((TagSticker) -> Unit)?): TagSearchResultHashTagModel_ {
        onMutation()
        onStickerClick = listener?.let { click -> { sticker: TagSticker? -> sticker?.let(click) } }
        return this
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is TagSearchResultHashTagModel_ || !super.equals(other)) return false
        return sticker == other.sticker && (onStickerClick == null) == (other.onStickerClick == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (sticker?.hashCode() ?: 0)
        result = 31 * result + (if (onStickerClick != null) 1 else 0)
        return result
    }
}
