/*
 * Asks the fragment to refresh any pending update once the list settles at its very top.
 */
package app.feed.action

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class LoadMoreScrollListener(val fragment: FeedListFragment, val controller: FeedListController): RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
        // canScrollVertically(-1) is false only at the top edge, so idles in the middle of the
        // list do nothing.
        if (!rv.canScrollVertically(-1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            fragment.refreshIfPending()
        }
        super.onScrollStateChanged(rv, newState)
    }
}
