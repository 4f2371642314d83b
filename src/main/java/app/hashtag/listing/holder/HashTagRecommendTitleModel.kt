package app.hashtag.listing.holder

import android.view.View
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.zensarel.hlg.R

/**
 * The title row the hashtag picker's search list puts before the recommended hashtags (type 1)
 * of a search result; title is the row's id in the list. The row shows the recommend title and
 * its line (layout hidden_2131493337, the recommend title row).
 */
class HashTagRecommendTitleModel : EpoxyModel<View>() {

    fun title(title: CharSequence): HashTagRecommendTitleModel {
        id(title)
        return this
    }

    /** Adds this row to the controller's list. */
    fun bindModel(controller: EpoxyController) = addTo(controller)

    override fun getDefaultLayout(): Int = R.layout.hidden_2131493337
}
