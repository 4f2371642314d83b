/*
 * Pull-to-refresh sets the activity's page counter back to 1 and asks the view model for that page
 * on a background coroutine, passing 0 as the second argument.
 */
package app.error.holder

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.setting.errorManager.ErrorManagerActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ErrorRefreshListener(
    val activity: ErrorManagerActivity
) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.pageNum = 1
        CoroutineScope(Dispatchers.Default).launch {
            activity.viewModel.loadData(activity.pageNum, 0)
        }
    }
}
