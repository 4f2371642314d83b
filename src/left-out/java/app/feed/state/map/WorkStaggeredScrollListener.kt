/*
 * Handles load-more for a staggered, waterfall-style list. Each time scrolling stops it also
 * refreshes span layout and publishes whether the list can still scroll up. That flag is written
 * to the tracking view model before the loading check, so it stays current even while a page is
 * being fetched.
 */
package app.feed.state.map

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 *  瀑布流滚动监听
 */
class WorkStaggeredScrollListener(private val fragmentHost: FeedLayoutObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Recomputes span assignments when scrolling settles. This keeps items in a staggered
            // grid from leaving gaps after earlier items change height.
            layoutManager.invalidateSpanAssignments()
            // A value of -1 asks about scrolling toward the top. False means the list is already
            // at its first row.
            fragmentHost.fragment.trackViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
            if (fragmentHost.fragment.viewModelOf().isLoading.value == true) return

            val count = if (fragmentHost.fragment.viewModelOf().hasMore.value == true) fragmentHost.fragment.viewModelOf().pageSize else 0
            val data = fragmentHost.fragment.viewModelOf().feedList.value ?: return
//          加载更多
            if (layoutManager.findLastVisibleItemPositions(null)[0] > data.size - count / 2 || layoutManager.findLastCompletelyVisibleItemPositions(null)[0] == layoutManager.itemCount - 1) {
                if (fragmentHost.fragment.viewModelOf().hasMore.value == true)
                    fragmentHost.fragment.viewModelOf().requestFeeds(fromType = 2)
            }
        }
    }
}
