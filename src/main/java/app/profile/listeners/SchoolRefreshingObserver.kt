/*
 * Mirrors each boolean onto the swipe layout's refreshing indicator, looking the layout up by id
 * on every change: true shows the spinner and false hides it.
 */
package app.profile.listeners

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.profile.ChooseSchoolActivity

// 刷新状态变化
class SchoolRefreshingObserver(val activity: ChooseSchoolActivity) : Observer<Boolean> {
    override fun onChanged(it: Boolean) {
        val layout = activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        layout.isRefreshing = it
    }
}
