/*
 * Switches the location search result screen between its list, empty and network error views as
 * the feed list state changes. NORMAL, ERROR and EMPTY each make exactly one of the three views
 * visible and hide the other two. Any other state, and a null value, leaves the current visibility
 * as it was.
 */
package app.feed.state

import android.view.View
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.publish.poi.result.LocationSearchResultFragment

/**
 * Holds the fragment rather than its views, so each change looks the views up again through
 * requireView(). That call throws if the fragment has no view when a state arrives.
 */
class FeedStateObserver (private val fragment: LocationSearchResultFragment,
) : Observer<FeedListState> {
    override fun onChanged(value: FeedListState?) {
        value?.let {
            when (it) {
                // NORMAL shows only the result list.
                FeedListState.NORMAL -> {
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.VISIBLE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                }

                // ERROR shows only the network error container and hides the list.
                FeedListState.ERROR -> {
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                }

                // EMPTY shows only the empty placeholder.
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                }

                else -> {
                    // 其他状态不做处理
                }
            }
        }
    }
}
