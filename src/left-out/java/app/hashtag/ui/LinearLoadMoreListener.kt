/*
 * Requests the next page of feeds when the vertical single-column list stops scrolling near its
 * end. It acts only when scrolling goes idle, no load is in progress and the list state is NORMAL.
 * It uses the same offset threshold as the grid listeners and requests only while hasMoreTags is
 * true.
 */
package app.hashtag.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class LinearLoadMoreListener(
    private val owner: FeedTypeObserver,
    private val layoutManager: LinearLayoutManager,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            owner.fragment.viewModel.loadingUpLiveData.value != true &&
            owner.fragment.viewModel.listStateLiveData.value == FeedListState.NORMAL
        ) {
            owner.fragment.viewModel.feedList.value?.let { data ->
                val offset = if (owner.fragment.viewModel.hasMoreTags.value ==
                        true
                    ) {
                        owner.fragment.viewModel.listType
                    } else {
                        0
                    }
                val lastVisibleItemPosition =
                    layoutManager.findLastVisibleItemPosition()
                val lastItemPosition =
                    layoutManager.findLastCompletelyVisibleItemPosition()
                // The lastItemPosition > 0 check stops an empty list from counting as reaching the
                // end, since its fully visible position is -1 and itemCount - 1 is also -1; it
                // also skips a lone item at position 0.
                val isLoad =
                    (lastVisibleItemPosition > data.size - offset / 2) ||
                        (lastItemPosition > 0 && lastItemPosition == layoutManager.itemCount - 1)
                if (isLoad && owner.fragment.viewModel.hasMoreTags.value ==
                    true
                ) {
                    owner.fragment.viewModel.requestFeeds(2)
                }
            }
        }
    }
}
