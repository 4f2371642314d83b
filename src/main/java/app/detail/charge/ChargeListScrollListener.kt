/*
 * Asks for more of the charge list when scrolling stops near the end. It reads loading, list
 * state, authors and hasMore from the activity's view model. It calls requestChargeList with 2
 * only when no load is running, the state is NORMAL, authors are loaded and more items remain.
 */
package app.detail.charge

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.detail.ChargeListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class ChargeListScrollListener(
    private val layoutManager: LinearLayoutManager,
    private val activity: ChargeListActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.viewModel.loading.value == true) {
                return
            }
            if (activity.viewModel.listState.value != FeedListState.NORMAL) {
                return
            }
            // 检查数据列表是否已初始化
            val authorList = activity.viewModel.authors.value
            if (authorList != null) {
                val authorListSize: Int = authorList.size
                var state =  activity.viewModel.hasMore.value == true
                // With more items, loading starts half of 10 items before the end. For 30 authors
                // the limit is 30 - 5 = 25, so a last visible position of 26 triggers it. Without
                // more items the limit is the list size, but the hasMore check below stops the
                // request anyway.
                val visibleItemCount=if(state==true) 10 else 0
                // The second clause also fires once the adapter's final item is fully visible,
                // which covers lists too short to pass the limit.
                val rs= (layoutManager.findLastVisibleItemPosition() > authorListSize-visibleItemCount/2 ||
                        (layoutManager.findLastCompletelyVisibleItemPosition() > 0 &&
                                layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1))
                if (rs
                    && activity.viewModel.hasMore.value == true) {
                        activity.viewModel.requestChargeList(2, activity.feedItemId ?: "")
                    }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
