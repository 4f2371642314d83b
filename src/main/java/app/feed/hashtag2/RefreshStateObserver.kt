/*
 * Mirrors the view model's refreshing flag onto the swipe layout's spinner, so the spinner stops
 * when a refresh ends or is skipped.
 */
package app.feed.hashtag2

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.rank.hashtag.HashTagRankingActivity

class RefreshStateObserver<T>(private val activity: HashTagRankingActivity) : Observer<Boolean> {
    override fun onChanged(t: Boolean?) {
        activity.findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = t!!
    }
}
