/*
 * Asks the view model for more feeds when the three-column grid stops scrolling near its end while
 * hasMoreTags is true.
 */
package app.feed.epoxy.models

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * 网格列表的加载更多检测
 */
class GridFeedScrollListener(private val feedObserver: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val staggeredGridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Nothing is requested while loadingUpLiveData is true.
            if (feedObserver.fragment.viewModel.loadingUpLiveData.value == true) return
            val itemNum = feedObserver.fragment.viewModel.feedList.value
            val startNum = if (feedObserver.fragment.viewModel.hasMoreTags.value == true) feedObserver.fragment.viewModel.listType else 0
            // The threshold is feedList size minus listType/2 (integer division), or zero offset
            // when no more tags exist. For example, 30 items with listType 10 loads once the last
            // visible position exceeds 25. Having the last adapter item fully visible also
            // triggers a load.
            if (itemNum != null && (staggeredGridLayoutManager.findLastVisibleItemPosition() > (itemNum.size - startNum / 2)
                            || (staggeredGridLayoutManager.findLastCompletelyVisibleItemPosition() == staggeredGridLayoutManager.itemCount - 1))
                    && feedObserver.fragment.viewModel.hasMoreTags.value == true) {
                feedObserver.fragment.viewModel.requestFeeds(2)
            }
        }
    }
}
