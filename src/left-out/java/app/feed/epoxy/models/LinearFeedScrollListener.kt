/*
 * Load-more check for the linear feed, run whenever scrolling stops. It always publishes whether
 * the list can scroll up, then calls requestFeeds when the end is near.
 */
package app.feed.epoxy.models

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * 线性列表的加载更多检测
 */
class LinearFeedScrollListener(private val feedObserver: FeedTypeObserver, private val layoutManager: QuickScrollLinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This is set on every idle state, before any early return, so listCanScrollUp stays
            // current even when no load is made.
            feedObserver.fragment.sharedViewModel.listCanScrollUp.value = recyclerView.canScrollVertically(-1)
            //加载更多
            val hand = 2
            if (feedObserver.fragment.viewModel.loadingUpLiveData.value == true) return
            // Unlike the grid and staggered listeners, this one also requires listStateLiveData to
            // be NORMAL.
            if (feedObserver.fragment.viewModel.listStateLiveData.value != FeedListState.NORMAL) return
            val itemNum = feedObserver.fragment.viewModel.feedList.value ?: return
            val startNum = if (feedObserver.fragment.viewModel.hasMoreTags.value == true) feedObserver.fragment.viewModel.listType else 0
            // For example, with 20 items and listType 8, a last visible position above 16 triggers
            // a load. The > 0 check stops an empty list (NO_POSITION, which is -1 and equals
            // itemCount - 1) from firing. It also stops a single fully visible item at position 0
            // from firing.
            if ((layoutManager.findLastVisibleItemPosition() > (itemNum.size - startNum / 2) ||
                            (layoutManager.findLastCompletelyVisibleItemPosition() > 0 &&
                                    layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1))
                    && feedObserver.fragment.viewModel.hasMoreTags.value == true) {


                feedObserver.fragment.viewModel.requestFeeds(hand)



            }
        }
    }
}
