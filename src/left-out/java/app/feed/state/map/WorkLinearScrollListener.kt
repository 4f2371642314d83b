/*
 * Does the same load-more check as the grid listener, but for the quick-scroll linear layout
 * manager passed in at construction. It also needs the list state to be NORMAL, so empty or error
 * screens never start paging. The layout manager is held directly rather than read from the
 * RecyclerView, so it must be the one attached to that list.
 */
package app.feed.state.map

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 *  线性列表滚动监听
 */
class WorkLinearScrollListener(private val fragmentHost: FeedLayoutObserver, private val layoutManager: QuickScrollLinearLayoutManager) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragmentHost.fragment.viewModelOf().isLoading.value == true) return

            // Only a NORMAL list pages. EMPTY and ERROR states leave the list hidden or stale, so
            // they are skipped.
            if (fragmentHost.fragment.viewModelOf().feedListState.value == FeedListState.NORMAL) {
                val data = fragmentHost.fragment.viewModelOf().feedList.value ?: return
                val count = if (fragmentHost.fragment.viewModelOf().hasMore.value == true) fragmentHost.fragment.viewModelOf().pageSize else 0
//          加载更多
                if (layoutManager.findLastVisibleItemPosition() > data.size - count / 2 ||
                        (layoutManager.findLastCompletelyVisibleItemPosition() > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1)
                ) {
                    if (fragmentHost.fragment.viewModelOf().hasMore.value == true)
                        fragmentHost.fragment.viewModelOf().requestFeeds(fromType = 2)
                }
            }
        }
    }
}
