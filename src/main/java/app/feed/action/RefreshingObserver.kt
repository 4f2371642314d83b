/*
 * Copies each value it receives onto the refresh layout's spinner: true shows the refreshing
 * indicator and false hides it. Each value must be a Boolean for the cast to succeed.
 */
package app.feed.action

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class RefreshingObserver<T>(
    val fragment: FeedListFragment,
    ) : Observer<T> {
    override fun onChanged(refresh: T) {
        (fragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).isRefreshing = refresh as Boolean
    }
}
