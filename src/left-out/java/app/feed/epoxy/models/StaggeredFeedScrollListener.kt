/*
 * Load-more check for the two-column staggered grid. When scrolling stops and hasMoreTags is true,
 * it requests more feeds if the end of the list is near.
 */
package app.feed.epoxy.models

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * 在瀑布之中需要监视时的对应的listener
 */
class StaggeredFeedScrollListener(private val feedObserver: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val staggeredGridLayoutManager = recyclerView.layoutManager as StaggeredGridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Nothing is requested while loadingUpLiveData is true.
            if (feedObserver.fragment.viewModel.loadingUpLiveData.value == true) return
            val itemNum = feedObserver.fragment.viewModel.feedList.value
            val startNum = if (feedObserver.fragment.viewModel.hasMoreTags.value == true) feedObserver.fragment.viewModel.listType else 0
            // Only the first span's position ([0]) is compared, and passing null lets the manager
            // allocate the array. For example, 20 items with listType 6 needs a position above 17.
            // Having the last item fully visible also triggers a load.
            if (itemNum != null && (staggeredGridLayoutManager.findLastVisibleItemPositions(null)[0] > (itemNum.size - startNum / 2)
                            || (staggeredGridLayoutManager.findLastCompletelyVisibleItemPositions(null)[0] == staggeredGridLayoutManager.itemCount - 1))
                    && feedObserver.fragment.viewModel.hasMoreTags.value == true) {
                feedObserver.fragment.viewModel.requestFeeds(2)
            }
        }
    }
}
