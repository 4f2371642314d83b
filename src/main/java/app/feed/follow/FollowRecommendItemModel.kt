package app.feed.follow

import android.view.View
import g.b.a.B
import g.b.a.H

/**
 * Both view setup and binding are no-ops in this class.
 */
abstract class FollowRecommendItemModel :
    H<FollowRecommendItemModel.Holder>() {
    class Holder : B() {
        override fun a(itemView: View) {

        }
    }

    override fun a(holder: FollowRecommendItemModel.Holder) {

    }
}
