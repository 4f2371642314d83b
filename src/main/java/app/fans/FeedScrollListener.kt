/*
 * Starts loading the next page of fans when scrolling stops near the end of the list. It only does
 * so when the view model is not refreshing, the list state is NORMAL and more pages exist.
 */
package app.fans

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class FeedScrollListener(private val layoutManager: LinearLayoutManager,private val fragment:RelationBaseFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // 只在滚动停止时检查是否需要加载更多
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // 确保不在刷新状态
            if (fragment.viewModel.refreshing.value == true ||
                fragment.viewModel.listState.value != FeedListState.NORMAL) {
                // This return stops a page load from overlapping a refresh or starting while the
                // list is in any state other than NORMAL.
                return
            }

            // 检查是否需要加载更多
            val itemCount = fragment.viewModel.fans.value
            if (itemCount != null) {
                val preloadItemCount = if (fragment.viewModel.hasMore.value == true) 10 else 0
                // Example: 30 fans with more pages gives a threshold of 30 - 10/2 = 25, so the
                // load starts once position 26 is visible.
                val isLastItemVisible = layoutManager.findLastVisibleItemPosition() > itemCount.size - preloadItemCount/2
                // This also covers short lists: it fires when the adapter's last row, whose count
                // may differ from the fan count, is fully shown past position 0.
                val isLastItemComplete = layoutManager.findLastCompletelyVisibleItemPosition() > 0 &&
                        layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                if ((isLastItemVisible || isLastItemComplete)
                    && fragment.viewModel.hasMore.value == true) {
                    // 只触发加载更多，不触发刷新
                    fragment.viewModel.loadFans(2)
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
