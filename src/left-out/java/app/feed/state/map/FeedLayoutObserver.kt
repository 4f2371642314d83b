/*
 * Sets up the fragment's main list once, when a feed layout type arrives. It records the type on
 * the controller, then picks a layout manager, padding and margins for that type. It also attaches
 * a scroll listener that holds this observer. Afterwards it removes itself from the view model's
 * tab index LiveData. Every branch calls requireView, which throws when the fragment has no view,
 * so the observer must only fire while that view exists.
 */
package app.feed.state.map

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment
import org.jetbrains.anko.dip

class FeedLayoutObserver(
    val activity: FragmentActivity,
    val fragment: SearchResultWorkFragment,
    val controller: FeedListController
) : Observer<Int> {
    override fun onChanged(feedLayoutType: Int?) {
        if (feedLayoutType == null) return
        // The controller gets the type before any layout work, even for values that match no
        // branch.
        controller.feedType = feedLayoutType
        // Any value other than 1, 2 or 3 leaves the list unchanged, but the observer is still
        // removed below.
        when (feedLayoutType) {
            // Type 1 gives a single vertical linear list with zero side margins and no padding.
            1 -> {
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).run {
                    val paddingHorizontal = activity.dip(0)
                    // The cast needs the list's parent to be a FrameLayout. The params are
                    // assigned back so the view applies the new margins.
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.marginStart = paddingHorizontal
                    params.marginEnd = paddingHorizontal
                    layoutParams = params
                }
                val layout = QuickScrollLinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).layoutManager = layout
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .setPadding(0, 0, 0, 0)
                // Items are laid out from the top rather than stacked from the end.
                layout.stackFromEnd = false
                // The listener gets the same manager instance that was installed above.
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .addOnScrollListener(WorkLinearScrollListener(this, layout))
            }

            2 -> {
                // Type 2 gives two vertical staggered columns, 16dp top padding and 5dp side
                // margins.
                val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                manager.setGapStrategy(0)
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).layoutManager = manager
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .setPadding(0, activity.dip(16), 0, 0)
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).run {
                    val paddingHorizontal = activity.dip(5)
                    val params = layoutParams as FrameLayout.LayoutParams
                    params.marginStart = paddingHorizontal
                    params.marginEnd = paddingHorizontal
                    layoutParams = params
                }
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .addOnScrollListener(WorkStaggeredScrollListener(this))
            }
            3 -> {
                // Type 3 gives a three-column grid whose item spacing is 1.5dp converted to
                // pixels.
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .setItemSpacingPx(fragment.requireContext().dip(1.5f))

                fragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList)
                    .addOnScrollListener(WorkGridScrollListener(this))
            }
        }
        // The layout is set up only once
        SearchResultWorkFragment.viewModelOf(fragment).tabIndexLiveData.removeObserver(this)
    }

}
