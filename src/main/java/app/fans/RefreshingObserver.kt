/*
 * Mirrors the view model's refreshing flag onto the swipe-refresh spinner. requireView throws if
 * the fragment's view no longer exists.
 */
package app.fans

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.relation.RelationBaseFragment

class RefreshingObserver(private val fragment: RelationBaseFragment):Observer<Boolean>{
    override fun onChanged(t: Boolean){
        fragment.requireView().findViewById<SwipeRefreshLayout>(ViewIds.refreshLayout).isRefreshing = t

    }
}
