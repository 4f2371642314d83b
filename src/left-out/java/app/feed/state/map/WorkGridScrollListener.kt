/*
 * When a grid list comes to rest, this listener asks the host fragment's view model for the next
 * page of feeds if the user is near the end of the loaded data. It only acts on the idle state. It
 * skips the request while a load is running or when no more data is reported.
 */
package app.feed.state.map

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 *  网格列表滚动监听
 */
class WorkGridScrollListener(private val fragmentHost: FeedLayoutObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (fragmentHost.fragment.viewModelOf().isLoading.value == true) return

            // The pageSize counts only while hasMore is true. For example, with pageSize 20 and 40
            // loaded feeds the trigger point is 40 - 10 = 30, so any last visible position above
            // 30 loads more.
            val count = if (fragmentHost.fragment.viewModelOf().hasMore.value == true) fragmentHost.fragment.viewModelOf().pageSize else 0
            val data = fragmentHost.fragment.viewModelOf().feedList.value ?: return
//          加载更多
            if (layoutManager.findLastVisibleItemPosition() > data.size - count / 2 || layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
                if (fragmentHost.fragment.viewModelOf().hasMore.value == true)
                    fragmentHost.fragment.viewModelOf().requestFeeds(fromType = 2)
            }
        }
    }
}
