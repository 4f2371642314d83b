/*
 * Requests more comments when a scroll comes to rest near the top. The request is made only when
 * the state is idle, the first visible position is 0 to 4 and hasMore is true, so a fling past the
 * top asks once it stops, not on each frame.
 */
package app.hashtag.ui

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.SnappingLinearLayoutManager
import com.zensarel.hlg.ui.hashtag.HashTagChatActivity

class ScrollStateListener(
    private val layoutManager: SnappingLinearLayoutManager,
    private val activity: HashTagChatActivity
) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE &&
            layoutManager.findFirstVisibleItemPosition() < 5 &&
            activity.commentViewModel.hasMore.value == true) {
            activity.commentViewModel.loadMoreComments()
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
