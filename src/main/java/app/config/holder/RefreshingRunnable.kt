/*
 * Applies the captured refreshing flag to the activity's SwipeRefreshLayout when the delayed post
 * from RefreshStateObserver runs.
 */
package app.config.holder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds

/**
 * 设置刷新中状态
 */
class RefreshingRunnable(private val owner: RefreshStateObserver,private val refreshing:Boolean) : Runnable {
    override fun run() {
        (owner.activity.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).isRefreshing = refreshing
    }

}
