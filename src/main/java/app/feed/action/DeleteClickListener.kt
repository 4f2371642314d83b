/*
 * Click handler that sets a status-update requester for the feed's item, then deletes the feed.
 */
package app.feed.action

import android.view.View
import app.api.UpdateStatusApi
import com.zensarel.hlg.model.main.feed.Feed

class DeleteClickListener(private val viewModel: FeedListViewModel, private val feed: Feed) :
    (View) -> Unit {
    override fun invoke(view: View) {
        // This is set first, so deleteFeed runs with this item's requester already in place.
        viewModel.feedListRequester = {
            UpdateStatusApi.create().updateStatus(feed.itemId)
        }
        viewModel.deleteFeed(feed)
    }
}
