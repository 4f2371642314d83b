/*
 * Turns off the pull-to-refresh gesture while the observed Boolean is true and turns it back on
 * when the Boolean becomes false.
 */
package app.search.pager

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchResultFragment

/**
 * Disables the refresh layout while the observed flag is set.
 */
class RefreshEnabledObserver(
    private val fragment: SearchResultFragment
) : Observer<Boolean> {
    
    override fun onChanged(refreshing: Boolean) {
        (fragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).isEnabled = !refreshing
    }
}
