/*
 * On a swipe refresh, asks the view model for request type 1, which resets its cursor first.
 */
package app.feed.hashtag2

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class RefreshListener2(private val activity: HashTagRankingActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.loadRankings(1)
    }
}
