/*
 * Passes the swipe-to-refresh gesture straight to the fragment's doRefresh and adds nothing of its
 * own.
 */
package app.feed.action

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class RefreshListener2(
    val fragment: FeedListFragment,
    ) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.doRefresh()
    }
}
