/*
 * Swipe-to-refresh listener that requests the charge list with 1, or with 2 from the scroll
 * listener, using an empty id when none is set.
 */
package app.detail.charge

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.detail.ChargeListActivity

class ChargeListRefreshListener(private val activity: ChargeListActivity) : SwipeRefreshLayout.OnRefreshListener {
  override fun onRefresh() {
    activity.viewModel.requestChargeList(1, activity.feedItemId ?: "")
  }
}
