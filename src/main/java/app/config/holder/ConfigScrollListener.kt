package app.config.holder

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.setting.configManager.ConfigManagerActivity

/**
 * 列表滚动监听
 */
class ConfigScrollListener(private val activity: ConfigManagerActivity) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val pageCount = activity.viewModel.displayedItems.value?.size
            // Fetches the next page only when idle with the last shown item in view, more data
            // exists and no earlier load is still pending.
            if (pageCount != null && activity.layoutManager.findLastCompletelyVisibleItemPosition() >= pageCount - 1 && activity.viewModel.hasMoreData.value == true && !activity.searchActive) {

                // Set before loading so later idle events skip this page. ConfigListObserver
                // clears it.
                activity.searchActive = true
                // A null page restarts at 1.
                activity.page = activity.page?.plus(1) ?: 1
                activity.viewModel.loadPage(activity.page, 1)
            }
        }
    }
}
