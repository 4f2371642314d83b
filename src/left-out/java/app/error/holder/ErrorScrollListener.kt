/*
 * When the error list stops scrolling, asks the view model for the next page, but only if more
 * data exists and no load is already running.
 */
package app.error.holder

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorScrollListener(
    val activity: ErrorManagerActivity
) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val count = activity.viewModel.count.value
            // All three tests must pass. For example, count 20 with last fully visible position 19
            // passes the first, and a null count fails at once.
            if (count != null && count >
                activity.layoutManager.findLastCompletelyVisibleItemPosition() &&
                activity.viewModel.hasMore.value == true && !activity.isLoading) {
                // Setting the flag before launching stops later idle events from starting a second
                // load. ErrorListObserver clears it when the list arrives.
                activity.isLoading = true
                // A null page number restarts at 1; otherwise it steps up, so 2 becomes 3.
                activity.pageNum = activity.pageNum?.let { it + 1 } ?: 1
                // 加载下一页
                CoroutineScope(Dispatchers.Default).launch {
                    activity.viewModel.loadData(activity.pageNum, 1)
                }
            }
        }
    }

}
