/*
 * On a non-empty feed list, copies the activity's launch values into its view model, registers the
 * feed store with DetailFeedManager and builds the detail pager; on an empty or null list it asks
 * the activity to close the detail. It never removes itself, so each non-empty update builds the
 * pager again.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.common.DetailFeedManager
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.DetailActivity

class FeedLoadObserver(
    private val feedStore: FeedListViewModel,
    private val activity: DetailActivity
) : Observer<List<Feed?>?> {
    override fun onChanged(value: List<Feed?>?) {
        if (value?.size ?: 0 > 0) {
            activity.viewModel.lastFeedId = activity.commentId
            activity.viewModel.shareEnabled = activity.openComment
            activity.viewModel.autoPlayEnabled = activity.openUp
            activity.viewModel.selectedIndex = activity.upStatus
            activity.viewModel.pageSource = activity.upText
            DetailFeedManager.putFeedModel(
                feedStore,
                activity.itemId
            )
            activity.callInitDetailPager()
        } else {
            activity.callCloseDetail()
        }
    }
}
