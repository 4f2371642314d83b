/*
 * A swipe-to-refresh gesture requests rankings with 1 for the fragment's tab, sending an empty
 * string when the tab id is null.
 */
package app.rank.author

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment

class RefreshListener2(private val fragment: AuthorRankFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.getViewModelOf().requestData(1, fragment.tabId ?: "")
    }
}
