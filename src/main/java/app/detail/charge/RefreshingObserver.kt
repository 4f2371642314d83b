/*
 * Copies each emitted flag onto the refresh layout's isRefreshing, which shows or hides its
 * spinner; a null emission throws at the !!.
 */
package app.detail.charge

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.detail.DetailFragment

/**
 * 同步下拉刷新的刷新状态。
 */
class RefreshingObserver(
    private val fragment: DetailFragment
) : Observer<Boolean?> {
    override fun onChanged(boolean: Boolean?) {
        val layout = fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout)
        layout.isRefreshing = boolean!!
    }
}
