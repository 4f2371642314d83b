/*
 * Maps each feed list state to which of three views is visible: the network error view, the
 * recycler list or the empty image. Location mode and whether stickers are already loaded decide
 * between a placeholder and the list. An error over a non-empty list only raises a toast.
 */
package app.tagsearch.location

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.location.TagSearchResultLocationFragment

/**
 * Feed状态观察者
 */
class FeedStateObserver(
    private val fragment: TagSearchResultLocationFragment
) : Observer<FeedListState> {
    override fun onChanged(feedState: FeedListState?) {
        // requireView throws when the fragment has no view, so this observer must only fire while
        // the view exists.
        val rootView = fragment.requireView()
        when (feedState) {
            FeedListState.NORMAL -> {
                rootView.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                rootView.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.VISIBLE
                rootView.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
            }
            FeedListState.EMPTY -> {
                // In location mode an empty result keeps the list visible and hides both the empty
                // image and the error view.
                if (fragment.viewModel.isLocationMode()) {
                    rootView.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    rootView.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.VISIBLE
                    rootView.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                } else {
                    rootView.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    rootView.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.GONE
                    rootView.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.VISIBLE
                }
            }
            FeedListState.ERROR -> {
                // The error view replaces the list only when no stickers are loaded, with a null
                // list counting as none; with stickers already present the list stays and a toast
                // reports the failure.
                if (fragment.viewModel.stickers.value.isNullOrEmpty()) {
                    rootView.findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility = View.VISIBLE
                    rootView.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility = View.GONE
                    rootView.findViewById<EmptyView>(ViewIds.emptyImage).visibility = View.GONE
                } else {
                    fragment.activity?.let {
                        Toast.makeText(
                            it,
                            2131823051,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
            else -> {}
        }
    }
}
