/*
 * Posts a response's error body text, or null when either is absent, as the view model's error
 * message.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed
import retrofit2.Response as A

internal class FeedResponseHandler(
    private val viewModel: FeedListViewModel,
    private val feed: Feed,
) {
    fun handle(response: A?) {
        viewModel.errorMessageLiveData.value = response?.errorBody()?.string()
    }
}
