/*
 * Mirrors the emitted boolean onto the swipe-refresh spinner, showing it for true and hiding it
 * for false. The cast requires the refresh layout to exist.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileRefreshObserver(private val profileFragment: ProfileFragment) : Observer<Boolean> {
    override fun onChanged(b: Boolean) {
        (profileFragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).
                isRefreshing = b
    }
}
