/*
 * Maps each feed state from the view model to one visible view: the result list, the network error
 * view or the empty view. NORMAL, EMPTY, and an ERROR with no stickers loaded each show exactly
 * one of the three. An ERROR that arrives after stickers are on screen keeps the list and only
 * shows a short toast. Views are looked up on the fragment's view at every change, so the observer
 * must fire only while that view exists, since requireView throws otherwise. A null state, or any
 * other state, leaves visibility as it was.
 */
package app.tagsearch.brand

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class FeedStateObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<FeedListState?> {
    override fun onChanged(value: FeedListState?) {
        when (value) {
            FeedListState.NORMAL -> {
                fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.VISIBLE
                fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
            }
            FeedListState.ERROR -> {
                // Null or empty stickers would leave nothing on screen, so the full error view
                // replaces the list.
                if (fragment.viewModel.stickers.value.isNullOrEmpty()) {
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                } else {
                    // A detached fragment has no activity, so no toast is shown.
                    fragment.activity?.let {
                        // string resource id of the load failure message
                        val toast = Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT)
                        toast.show()
                    }
                }
            }
            FeedListState.EMPTY -> {
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
            }
            else -> {
            }
        }
    }
}
