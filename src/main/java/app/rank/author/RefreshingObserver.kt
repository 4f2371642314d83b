/*
 * Mirrors the refreshing flag onto the swipe refresh spinner, treating null as false. requireView
 * throws if the fragment has no view.
 */
package app.rank.author

import androidx.lifecycle.Observer
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import app.R

class RefreshingObserver(private val fragment: AuthorRankFragment) : Observer<Boolean> {

    override fun onChanged(refreshing: Boolean?) {
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout).isRefreshing = refreshing == true
    }
}
