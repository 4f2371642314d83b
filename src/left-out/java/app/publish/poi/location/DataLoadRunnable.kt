package app.publish.poi.location

import com.zensarel.hlg.ui.publish.poi.LocationAddActivity

class DataLoadRunnable(private val activity: LocationAddActivity) : Runnable {
    override fun run() {
        // While a refresh or load-more is running, this reschedules instead of starting an
        // overlapping request. A null flag counts as idle.
        if (LocationAddActivity.accessViewModel(activity).refreshing.value == true || LocationAddActivity.accessViewModel(activity).loadingMore.value == true) {
            LocationAddActivity.restartDebounce(activity)
        } else {
            // 0：刷新请求
            LocationAddActivity.accessViewModel(activity).requestData(
                0,
                activity
            )
        }
    }
}
