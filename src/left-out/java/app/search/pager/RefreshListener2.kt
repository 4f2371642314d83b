/*
 * Turns each swipe-to-refresh gesture into a new emission on the search view model's
 * refreshTrigger, which its observers then receive.
 */
package app.search.pager

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.search.SearchResultFragment

/**
 * Handles refresh gesture from SwipeRefreshLayout.
 */
class RefreshListener2(
    private val fragment: SearchResultFragment
) : SwipeRefreshLayout.OnRefreshListener {
    
    override fun onRefresh() {
        fragment.getViewModel().refreshTrigger.value = Any()
    }
}
