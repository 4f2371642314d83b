/*
 * Requests the next page of the hashtag list when scrolling stops near the end of the list. The
 * check runs only when the scroll state becomes idle. It is skipped while a load-more is running
 * or the list state is not NORMAL. A request with 2 is made only while hasMore is true.
 */
package app.hashtag.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

/**
 * 滚动监听器，实现上拉加载更多
 */
class HashTagListScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: HashTagListActivity
) : RecyclerView.OnScrollListener() {
    
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.viewModel.loadingMore.value == true ||
                activity.viewModel.listState.value != FeedListState.NORMAL) {
                return
            }
            activity.viewModel.hashTags.value?.let { itemList ->
                val threshold = if (activity.viewModel.hasMore.value == true) 10 else 0
                // With 30 items and hasMore true, the threshold is 10, so the first test becomes
                // end > 25. A fully visible last adapter item also qualifies.
                val end = layoutManager.findLastVisibleItemPosition()
                // The lastItem > 0 check rules out -1, returned when no item is fully visible, and
                // position 0.
                val lastItem = layoutManager.findLastCompletelyVisibleItemPosition()
                // 加载更多条件：当最后一个可见项接近底部或者完全滚动到底部时触发加载
                if (end > itemList.size - (threshold / 2) || 
                    (lastItem > 0 && lastItem == layoutManager.itemCount - 1)) {
                    // Even when the position test passes, nothing is requested unless hasMore is
                    // true.
                    if (activity.viewModel.hasMore.value == true) {
                        activity.viewModel.requestHashTagList(2, activity.currentUserId)
                    }
                }
            }
            
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
