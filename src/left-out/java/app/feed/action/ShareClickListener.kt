/*
 * Handles a share click on a feed card by logging it with the stored label, then calling the
 * controller's share callback with the stored feed.
 */
package app.feed.action

import android.view.View
import app.feed.action2.FeedCardAdapter
import app.feed.action2.SingleFeedModel
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.OnModelClickListener
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

class ShareClickListener<T : EpoxyModel<*>, V>(val label: String, val position: Int, val feed: Feed, val controller: FeedListController) : OnModelClickListener<SingleFeedModel, FeedCardAdapter.ViewHolder> {
    override fun onClick(
        model: SingleFeedModel,
        holder: FeedCardAdapter.ViewHolder,
        clickedView: View,
        position: Int
    ) {
        controller.logShareIcon(feed, label)
        // If shareClick is null, only the log call happens. The feed used is the one given at
        // construction, not the clicked model.
        controller.shareClick?.invoke(feed)
    }
}
