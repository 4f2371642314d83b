/*
 * Switches the tag search user screen between the network error container, the result list and the
 * empty image, according to each FeedListState it receives. NORMAL and ERROR each leave exactly
 * one of the three views visible and hide the other two. EMPTY either shows the empty image or,
 * when stickers are already loaded, keeps the list as it is and shows a toast. A null state, or
 * any other state, changes nothing.
 */
package app.tagsearch.model

import android.view.View
import android.widget.Toast

import androidx.lifecycle.Observer

import app.resources.ids.ViewIds

import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.user.TagSearchResultUserFragment

class ErrorStateObserver<T>(private val fragment: TagSearchResultUserFragment) : Observer<FeedListState> {
    override fun onChanged(status: FeedListState?) {
        status?.let {
            when(it) {
                FeedListState.NORMAL -> {
                    // requireView throws when the fragment has no view, so states must only arrive
                    // while its view exists.
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                }
                FeedListState.ERROR -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                }

                FeedListState.EMPTY -> {
                    // An EMPTY state leaves the visible list untouched when the view model already
                    // holds stickers. Only a null or empty sticker list swaps in the empty image.
                    if (fragment.viewModel.stickers.value.isNullOrEmpty()) {
                        fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                        fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                        fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
                    } else {
                        // The toast needs an activity, so nothing is shown while the fragment is
                        // detached.
                        fragment.activity?.let { activity ->
                            Toast.makeText(
                                activity,
                                R.string.common_no_more_text,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }

                else -> {
                }
            }
        }

    }
}
