/*
 * A pull-to-refresh reloads schools with request type 1 for the selected city; with no city
 * selected, the gesture requests nothing.
 */
package app.profile.listeners

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 刷新事件监听
class SchoolRefreshListener(val activity: ChooseSchoolActivity) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        activity.viewModel.selectedCity.value?.let {
            activity.viewModel.requestSchoolList(1,it)
        }
    }
}
