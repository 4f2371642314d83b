/*
 * Runs the delayed step for RefreshStateObserver. It finds the refresh layout through the
 * activity's cached view lookup and sets its spinner to the stored visibility.
 */
package app.error.holder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds

class RefreshStateRunnable(
    private val visible: Boolean,
    private val observer: RefreshStateObserver
) : Runnable {
    override fun run() {
        (observer.activity.`_$_findCachedViewById`(
            ViewIds.refreshLayout
        ) as SwipeRefreshLayout).isRefreshing = visible
    }
}
