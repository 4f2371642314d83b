/*
 * Declares an Epoxy model whose holder and bind method leave the item view untouched; concrete
 * subclasses must still supply the layout.
 */
package app.feed.follow

import android.view.View
import com.airbnb.epoxy.EpoxyHolder
import com.airbnb.epoxy.EpoxyModelWithHolder

abstract class FollowRecommendItemModel :
    EpoxyModelWithHolder<FollowRecommendItemModel.Holder>() {
    class Holder : EpoxyHolder() {
        override fun bindView(itemView: View) {

        }
    }

    override fun bind(holder: FollowRecommendItemModel.Holder) {

    }
}
