/*
 * On a pull-to-refresh, it only stops the spinner while the view model is already requesting;
 * otherwise it calls requestData with argument 1.
 */
package app.discovery

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.discovery.DiscoveryHashTagFragment

class HashTagRefreshListener(val fragment: DiscoveryHashTagFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        if (fragment.viewModel.requesting) {
            fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = false
        } else {
            fragment.viewModel.requestData(1)
        }
    }
}
