/*
 * Maps each FeedListState to one visible view out of three: the error container, the recycler list
 * or the empty image. NORMAL shows only the list, and EMPTY shows only the empty image. An error
 * that arrives while items are already shown keeps the list visible and shows a toast instead.
 * requireView throws when the fragment has no view, so this observer must only receive values
 * while its view exists.
 */
package app.tagsearch.brand.ui

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchStateObserver(private val fragment: TagSearchResultHashTagFragment) :
    Observer<FeedListState> {
    override fun onChanged(value: FeedListState?) {
        when (value) {
            FeedListState.NORMAL -> {
                fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                    View.GONE
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility =
                    View.VISIBLE
                fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                    View.GONE
            }

            FeedListState.ERROR -> {
                // With no stickers loaded, the full-screen error view replaces the list; a null
                // list counts as empty.
                if (fragment.viewModel.stickers.value.isNullOrEmpty()) {
                    fragment.requireView().findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                        View.VISIBLE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility =
                        View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.GONE
                } else {
                    fragment.activity?.let {
                        // The message comes from a fixed string resource id, and the toast is
                        // skipped when the fragment is not attached to an activity.
                        Toast.makeText(it, 2131823051, Toast.LENGTH_SHORT).show()
                    }
                }
            }

            FeedListState.EMPTY -> {
                fragment.requireView()
                    .findViewById<NetWorkErrorView>(ViewIds.errorContainer).visibility =
                    View.GONE
                fragment.requireView()
                    .findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView).visibility =
                    View.GONE
                fragment.requireView()
                    .findViewById<EmptyView>(ViewIds.emptyImage)
                    .visibility =
                    View.VISIBLE
            }

            else -> {

            }
        }
    }
}
