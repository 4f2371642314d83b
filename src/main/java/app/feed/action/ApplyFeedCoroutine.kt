/*
 * Suspending call that asks the view model to remove its bound feed.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed

class ApplyFeedCoroutine(private val viewModel: FeedListViewModel, private val feed: Feed) {
    suspend operator fun invoke() {
        viewModel.removeFeed(feed)
    }
}
