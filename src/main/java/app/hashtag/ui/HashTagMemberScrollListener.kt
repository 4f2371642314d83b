/*
 * Requests another page of members when scrolling stops near the end of the list. It reads the
 * activity's view model state and acts only when no load is running and the list state is NORMAL.
 */
package app.hashtag.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.hashtag.HashTagMemberListActivity
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState

class HashTagMemberScrollListener(
    layoutManager: LinearLayoutManager,
    activity: HashTagMemberListActivity
) : RecyclerView.OnScrollListener() {
    val layoutManager: LinearLayoutManager
    val activity: HashTagMemberListActivity
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (activity.viewModel.loadingMore.value == true || activity.viewModel.feedState.value != FeedListState.NORMAL) {
                return
            }
            val list = activity.viewModel.fanList.value
            if (list != null) {
                // preCount is 10 when endReached is true and 0 otherwise. With 20 members and
                // preCount 10, the first test fires once the last visible position exceeds 15.
                val preCount = if (activity.viewModel.endReached.value == true) 10 else 0
                // The second test fires when the last item is fully visible and its position is
                // above 0.
                if (layoutManager.findLastVisibleItemPosition() > (list.size - preCount / 2)
                    || layoutManager.findLastCompletelyVisibleItemPosition() > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1
                ) {
                    // The type 2 request is made only while endReached is true.
                    if (activity.viewModel.endReached.value == true) {
                        activity.viewModel.requestMemberList(
                            2,
                            activity.hashtagId
                        )
                    }
                }
            }
        }
        super.onScrollStateChanged(recyclerView, newState)
    }

    init {
        this.layoutManager = layoutManager
        this.activity = activity
    }
}
