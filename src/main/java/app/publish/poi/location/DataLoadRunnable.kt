/*
 * Starts a refresh search for the activity unless a refresh or load-more is already running, in
 * which case it restarts the debounce timer instead.
 */
package app.publish.poi.location

import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class DataLoadRunnable(private val activity: LocationAddActivity) : Runnable {
    override fun run() {
        if (activity.viewModel.refreshing.value == true || activity.viewModel.loadingMore.value == true) {
            activity.resetDebounceTimer()
        } else {
            // 0：刷新请求
            activity.viewModel.requestData(
                0,
                activity
            )
        }
    }
}
