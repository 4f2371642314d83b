/*
 * Posts a failure's message, possibly null, as the view model's error message.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed

internal class FeedErrorHandler(
    private val viewModel: FeedListViewModel,
    private val feed: Feed,
) {
    fun handle(e: Throwable) {
        viewModel.errorMessageLiveData.value = e.message
    }
}
