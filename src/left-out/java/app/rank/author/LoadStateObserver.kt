/*
 * Switches the rank fragment between its network error view, its empty view and the plain list as
 * the load state changes. On an error, the full-page error view appears only when no rankings are
 * held. Otherwise a short toast reports the failure and the loaded list stays on screen. Views are
 * looked up through requireView on every change, so this must only run while the fragment's view
 * exists.
 */
package app.rank.author

import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.rank.author.AuthorRankFragment
import com.zensarel.hlg.ui.rank.author.AuthorRankListController
import app.R

class LoadStateObserver(
    private val activity: FragmentActivity,
    private val fragment: AuthorRankFragment,
    private val controller: AuthorRankListController,
    private val manager: LinearLayoutManager
) : Observer<FeedListState> {

    override fun onChanged(loadState: FeedListState?) {
        // A null state is ignored, and states other than the three handled below change nothing.
        loadState?.let { state ->
            when (state) {
                FeedListState.ERROR -> {
                    // isNullOrEmpty covers both a list that never loaded and one that loaded with
                    // no entries.
                    if (fragment.getViewModelOf().rankings.value.isNullOrEmpty()) {
                        fragment.requireView()
                            .findViewById<NetWorkErrorView>(R.id.errorContainer)
                            .visibility = View.VISIBLE
                        fragment.requireView()
                            .findViewById<EmptyView>(R.id.emptyImage)
                            .visibility = View.GONE
                    } else {
                        // Keeps what is already shown and only reports the error.
                        Toast.makeText(
                            activity,
                            R.string.hlg_network_error,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                }
                // Each branch sets both views, so the error and empty views are never visible
                // together.
                FeedListState.EMPTY -> {
                    fragment.requireView()
                        .findViewById<NetWorkErrorView>(R.id.errorContainer)
                        .visibility = View.GONE
                    fragment.requireView()
                        .findViewById<EmptyView>(R.id.emptyImage)
                        .visibility = View.VISIBLE
                }
                // Hiding both indicators leaves only the list visible.
                FeedListState.NORMAL -> {
                    fragment.requireView()
                        .findViewById<NetWorkErrorView>(R.id.errorContainer)
                        .visibility = View.GONE
                    fragment.requireView()
                        .findViewById<EmptyView>(R.id.emptyImage)
                        .visibility = View.GONE
                }
                else -> {
                }
            }
        }
    }
}
