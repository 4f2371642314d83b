/*
 * Asks the view model for the next rankings page, request type 2, when the list comes to rest near
 * its end.
 */
package app.feed.hashtag2

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class HashTagScrollListener(val activity: HashTagRankingActivity, val layoutManager: LinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // No request is made while a page load is running or while the list state is anything
            // but NORMAL.
            if (activity.viewModel.loadingMore.value == true
                || activity.viewModel.listState.value != FeedListState.NORMAL
            ) {
                return
            }
            activity.viewModel.rankings.value?.let {
                // With more pages, a load fires once the last visible position passes size minus
                // 5. For example, with 20 rankings, position 16 qualifies.
                val threshold = if (activity.viewModel.hasMore.value == true) 10 else 0
                // This also fires when the last fully visible item is the adapter's final item.
                // Both tests need hasMore to be true.
                if (((layoutManager.findLastVisibleItemPosition() > it.size - threshold / 2
                            || layoutManager.findLastCompletelyVisibleItemPosition() > 0
                            && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
                            && activity.viewModel.hasMore.value == true)
                ) {
                    activity.viewModel.loadRankings(2)
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
