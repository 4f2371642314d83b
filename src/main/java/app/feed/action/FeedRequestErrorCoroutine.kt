/*
 * Handles a thrown feed request error by switching the view model's list state to ERROR, and does
 * nothing else with the throwable or its parameters.
 */
package app.feed.action

import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class FeedRequestErrorCoroutine(
    private val viewModel: FeedListViewModel,
    private val requestType: Int,
    private val requestScene: Int,
    private val newFeedEnter: (List<Feed>) -> Unit
) : suspend (Throwable) -> Unit {
    override suspend fun invoke(p1: Throwable) {
        viewModel.listStateLiveData.value =
            com.zensarel.hlg.ui.main.content.feed.common.FeedListState.ERROR
        return
    }
}
