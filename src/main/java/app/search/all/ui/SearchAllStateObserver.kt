/*
 * Sets the visibility of the combined search screen's user, hashtag and main lists, error view and
 * empty view for each FeedListState. In each handled state exactly one of three groups is visible:
 * the three lists, the empty view, or the error view. Every branch calls requireView, so this must
 * only run while the fragment has a view. Unlike the work tab, ERROR always hides the lists, even
 * if results were shown before.
 */
package app.search.all.ui

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

/**
 * 监听控制 UI 的状态
 */
class SearchAllStateObserver(private val fragment: SearchResultAllFragment) : Observer<FeedListState> {
    override fun onChanged(state: FeedListState?) {
        // A null state does nothing. States not named below fall into the empty else branch and
        // leave visibility unchanged.
        state?.let { searchStatus ->
            when (searchStatus) {
                // All three result lists are shown together. Whether the hashtag list has content
                // is not checked here.
                FeedListState.NORMAL -> {
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.userList).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.hashTagList).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.GONE
                }
                // No results: every list and the error view are hidden, and only the empty view is
                // shown.
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.userList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.hashTagList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.VISIBLE
                }
                // On error, every list is hidden and the error view is shown, so earlier results
                // disappear too.
                FeedListState.ERROR -> {
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.userList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.hashTagList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).visibility =
                        View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.GONE
                }

                else -> {}
            }

        }
    }
}
