/*
 * Copies each posted value onto the refresh spinner. The fragment must have a view, and a
 * non-Boolean value throws ClassCastException.
 */
package app.discovery

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velbeno.music.core.R
import com.zensarel.hlg.ui.discovery.DiscoveryHashTagFragment

class RefreshingObserver<T>(val fragment: DiscoveryHashTagFragment) : Observer<T> {
    override fun onChanged(refreshing: T) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = refreshing as Boolean
    }
}
