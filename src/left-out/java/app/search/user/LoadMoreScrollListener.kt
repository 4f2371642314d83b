/*
 * Starts loading more search result users when the list stops scrolling near its end. Each time
 * scrolling goes idle, it first records whether the list can still scroll up. It then skips
 * loading while a load is running or while the feed state is not NORMAL.
 */
package app.search.user

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.user.SearchResultUserFragment

/**
 * 加载更多逻辑
 */
class LoadMoreScrollListener(
    val layoutManager: LinearLayoutManager,
    val fragment: SearchResultUserFragment,
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(
        recyclerView: RecyclerView,
        newState: Int,
    ) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // This is recorded before the early return, so it stays current even when no load
            // starts.
            fragment.resultViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
            // 如果请求错误也直接返回，不做处理
            if ((SearchResultUserFragment.getViewModelFor(fragment).loading.value == true) ||
                (SearchResultUserFragment.getViewModelFor(fragment).feedState.value != FeedListState.NORMAL)
            ) {
                return
            }
            val codeLastValue = SearchResultUserFragment.getViewModelFor(fragment).users.value
            // while more pages exist, start loading a few items before the end of the list
            val codeLastPosition =
                if (SearchResultUserFragment.getViewModelFor(fragment).hasMore.value == true) (10 / 2) else 0
            if ((codeLastValue != null &&
                    (
                        (layoutManager.findLastVisibleItemPosition() > (codeLastValue.size - codeLastPosition)) ||
                            layoutManager.findLastCompletelyVisibleItemPosition() > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                        )
                    )
            ) {
                if (SearchResultUserFragment.getViewModelFor(fragment).hasMore.value == true) {
                    SearchResultUserFragment.getViewModelFor(fragment).loadUsers(2)
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
