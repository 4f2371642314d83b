/*
 * Maps each list state from the view model onto which of four views in the fragment is visible:
 * the error view, the empty view, the tag icon strip and the recommend list. NORMAL shows the
 * strip and list, EMPTY shows only the empty view, and ERROR shows only the error view when no
 * data has ever loaded. When data is already present, ERROR leaves the views as they are and only
 * shows a toast. A null state is ignored.
 */
package app.feed.statemap

import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.search.TagSearchNavigatorItem
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.recommend.TagSearchRecommendFragment

class FeedStateObserver(val fragment: TagSearchRecommendFragment) : Observer<FeedListState> {
    override fun onChanged(state: FeedListState?) {
        state?.also {
            when (state) {
                FeedListState.NORMAL -> {
                    // requireView throws IllegalStateException when the fragment has no view, so
                    // this observer must only receive states while the fragment's view exists.
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                    fragment.requireView().findViewById<TagSearchNavigatorItem>(R.id.tagIconList).isVisible = true
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.recommendLayout).isVisible = true
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = false
                    fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = true
                    fragment.requireView().findViewById<TagSearchNavigatorItem>(R.id.tagIconList).isVisible = false
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.recommendLayout).isVisible = false
                }
                FeedListState.ERROR -> {
                    // The check reads allData rather than the state, so a failed refresh after a
                    // successful load keeps the old content on screen.
                    if (fragment.viewModel.allData.value == null) {
                        fragment.requireView().findViewById<NetWorkErrorView>(R.id.errorContainer).isVisible = true
                        fragment.requireView().findViewById<EmptyView>(R.id.emptyImage).isVisible = false
                        fragment.requireView().findViewById<TagSearchNavigatorItem>(R.id.tagIconList).isVisible = false
                        fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.recommendLayout).isVisible = false
                    } else {
                        // 已有数据时只提示刷新失败
                        Toast.makeText(fragment.requireActivity(), R.string.refresh_failed, Toast.LENGTH_SHORT).show()
                    }
                }

                else -> {}
            }
        }
    }
}
