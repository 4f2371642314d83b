/*
 * Maps each observed FeedListState onto the visibility of the fragment's error container, recycler
 * view and empty view. For NORMAL and EMPTY, exactly one of the three is left visible. For ERROR
 * the outcome depends on whether the view model's tagList already has items: if it does, a toast
 * is shown instead.
 */
package app.feed.state.switchmap

import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.NetWorkErrorView
import com.zensarel.hlg.ui.components.EmptyView
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

/**
 * This class Sets the visibility of the error container,RecyclerView and EmptyView
 */
class FeedStateObserver<T>(private val fragment: TagSearchResultGoodsFragment) :
    Observer<FeedListState> {
    /**
     * A null state is ignored by the let, leaving every view as it was.
     */
    override fun onChanged(it: FeedListState?) {
        it?.let{
            when (it) {
                FeedListState.NORMAL -> {
                    // Each lookup goes through requireView, which throws if the fragment has no
                    // view yet or no longer has one.
                    fragment.requireView().findViewById<NetWorkErrorView>(
                        ViewIds.errorContainer
                    ).visibility = View.GONE
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(
                        ViewIds.recyclerView
                    ).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(
                        ViewIds.emptyImage
                    ).visibility = View.GONE
                }
                FeedListState.EMPTY -> {
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(
                        ViewIds.recyclerView
                    ).visibility =
                        View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(
                        ViewIds.errorContainer
                    ).visibility = View.GONE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.VISIBLE
                }
                FeedListState.ERROR -> {
                    // With nothing loaded, the full error view replaces the list. Otherwise the
                    // loaded items stay on screen and only a short toast reports the failure, e.g.
                    // a failed next-page load while 20 items are shown.
                    if(fragment.viewModel.tagList.value.isNullOrEmpty()) {
                        fragment.requireView().findViewById<RecycleViewAtViewPager2>(
                        ViewIds.recyclerView
                    ).visibility =
                        View.GONE
                    fragment.requireView().findViewById<NetWorkErrorView>(
                        ViewIds.errorContainer
                    ).visibility = View.VISIBLE
                    fragment.requireView().findViewById<EmptyView>(ViewIds.emptyImage).visibility =
                        View.GONE
                }else{
                        // No toast is shown when the fragment has no activity.
                        fragment.activity?.let {activity->
                            Toast.makeText(
                                activity,
                                2131823051,
                                Toast.LENGTH_SHORT
                            ).show()
                        }

                    }
                }
            }
        }
    }
}
