/*
 * Defines an Epoxy row for the "more" area below search results. Its holder looks up the row's
 * layout.
 */
package app.search.all.ui

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

/**
 * 搜索结果下方的更多
 */
abstract class SearchMoreModel : EpoxyModelWithHolder<SearchMoreModel.SearchMoreHolder>() {
    /**
     * Holds the more-layout view found in bindView. The field is lateinit, so reading it before
     * bindView runs throws.
     */
    class SearchMoreHolder : EpoxyHolder() {
        lateinit var moreLayout: ConstraintLayout

        override fun bindView(itemView: View) {
            moreLayout = itemView.findViewById(ViewIds.moreLayout)
        }
    }

    /**
     * bind sets no data or listeners, so the row shows whatever its layout defines.
     */
    override fun bind(holder: SearchMoreHolder) {
    }
}
