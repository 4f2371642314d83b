/*
 * Waits for the feed list before building the detail pager. On a non-empty list it registers the
 * feed store with DetailFeedManager under the activity's item id, copies the activity's launch
 * values into its view model, builds the pager and stops observing. On an empty or null list it
 * waits 200 ms, shows a feed-deleted toast and finishes the activity.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import app.common.DetailFeedManager
import app.feed.action.FeedListViewModel
import com.zensarel.hlg.R
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.detail.DetailActivity
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FeedListObserver2(
    private val feedStore: FeedListViewModel,
    private val activity: DetailActivity
) : Observer<List<Feed?>?> {
    private var closeJob: Job? = null

    override fun onChanged(value: List<Feed?>?) {
        if (value?.size ?: 0 > 0) {
            DetailFeedManager.putFeedModel(
                feedStore,
                activity.itemId!!
            )
            activity.viewModel.lastFeedId = activity.commentId
            activity.viewModel.shareEnabled = activity.openComment
            activity.viewModel.autoPlayEnabled = activity.openUp
            activity.viewModel.selectedIndex = activity.upStatus
            activity.viewModel.pageSource = activity.upText
            activity.callInitDetailPager()
            // Removing itself after setup means later list updates do not rebuild the pager.
            feedStore.feedList.removeObserver(this)
        } else {
            // closeJob makes repeated empty updates schedule only one delayed close.
            if (closeJob != null) return
            closeJob = activity.lifecycleScope.launch {
                delay(200)
                Toast.makeText(activity, activity.getString(R.string.feed_deleted), Toast.LENGTH_SHORT).show()
                activity.finish()
            }
        }
    }
}
