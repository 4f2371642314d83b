/*
 * Keeps the shared SwipeRefreshLayout spinner in step with three child list loaders, recomputing
 * it from all three whenever the observed flag changes.
 */
package app.search.pager

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.SearchResultFragment

/**
 * Observes the refreshing state of all search tabs and updates the SwipeRefreshLayout.
 */
class RefreshingObserver(
    private val fragment: SearchResultFragment
) : Observer<Boolean> {
    
    /**
     * The passed value is ignored, and a null loading value counts as loading, so the spinner
     * stays on until all three loaders hold false.
     */
    override fun onChanged(refreshing: Boolean?) {
        (fragment.`_$_findCachedViewById`(ViewIds.refreshLayout) as SwipeRefreshLayout).isRefreshing = 
            fragment.getFeedViewModel().loading.value != false ||
            fragment.getUserViewModel().loading.value != false ||
            fragment.getHashTagViewModel().loading.value != false
    }
}
