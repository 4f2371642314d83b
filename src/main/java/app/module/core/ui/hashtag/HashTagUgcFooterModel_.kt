package app.module.core.ui.hashtag

import android.view.View
import com.airbnb.epoxy.EpoxyModel

/**
 * The Epoxy model of the footer that ends a hashtag feed list (heat or latest) once nothing more
 * is loaded: a blank row of the list's bottom padding in place of the loading footer.
 */
class HashTagUgcFooterModel_ : EpoxyModel<View>() {

    // R.layout.item_hash_tag_ugc_footer (pinned in public.xml)
    override fun getDefaultLayout(): Int = 2131493857

    override fun id(id: CharSequence?): HashTagUgcFooterModel_ {
        super.id(id)
        return this
    }

    override fun equals(other: Any?): Boolean = other is HashTagUgcFooterModel_ && super.equals(other)

    override fun hashCode(): Int = super.hashCode()
}
