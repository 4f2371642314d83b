/*
 * Shows or hides the swipe-refresh spinner to match the loading flag, looking up the refresh
 * layout by id on every change.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.detail.ChargeListActivity

class LoadingObserver(private val activity: ChargeListActivity) : Observer<Boolean> {
  override fun onChanged(loading: Boolean) {
    val refreshLayout = activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
    refreshLayout.setRefreshing(loading!!)
  }
}
