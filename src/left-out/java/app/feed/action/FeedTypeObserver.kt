/*
 * Sets up the fragment's main list from an observed feed-type code. It stores the type on the
 * controller, then picks a layout manager, side margins, spacing and a scroll listener for that
 * type. Codes 1 and 4 give a single vertical column, 2 a two-span staggered grid and 3 a
 * three-span grid. The listeners it attaches reach the fragment through this observer as their
 * host. After the first non-null value it unregisters itself, so later values do not set up the
 * list again.
 */
package app.feed.action

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.components.detail.QuickScrollStaggeredGridLayoutManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment
import org.jetbrains.anko.dip

class FeedTypeObserver(
    val activity: FragmentActivity,
    val fragment: FeedListFragment,
    val controller: FeedListController
) : Observer<Int> {
    override fun onChanged(feedType: Int?) {
        // A null type changes nothing and leaves the observer registered.
        feedType?.let {
            // This is stored before the branch, so codes outside 1 to 4 still reach the
            // controller, but they get no layout change.
            controller.feedType = it
            if (feedType == 1) {
                // The margins are read, edited and assigned back, because reassigning layoutParams
                // is what makes the view apply the edit.
                val params = fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams as FrameLayout.LayoutParams
                params.marginStart = activity.dip(0)
                params.marginEnd = activity.dip(0)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams = params
                val manager = QuickScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = manager
                // This is set after the manager is attached; false lays items out from the top.
                manager.stackFromEnd = false
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).addOnScrollListener(LinearQuickScrollListener(this, manager))
            } else if (feedType == 2) {
                // Two spans, with 4 dp side margins below, unlike the 0 dp of the linear types.
                val manager = QuickScrollStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = manager
                val params = fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams as FrameLayout.LayoutParams
                params.marginStart = activity.dip(4)
                params.marginEnd = activity.dip(4)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams = params
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).addOnScrollListener(StaggeredPreloadScrollListener(this))
            } else if (feedType == 3) {
                val manager = GridLayoutManager(fragment.requireContext(), 3)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = manager
                // The grid gets 1.5 dp of item spacing, and its margins are not touched.
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).setItemSpacingPx(fragment.requireContext().dip(1.5f))
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).addOnScrollListener(GridPreloadScrollListener(this))
            } else if (feedType == 4) {
                val params = fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams as FrameLayout.LayoutParams
                params.marginStart = activity.dip(0)
                params.marginEnd = activity.dip(0)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams = params
                val manager = QuickScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = manager
                manager.stackFromEnd = false
                // This matches type 1 except for the listener class; both send scroll-state
                // changes to the fragment with this manager.
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).addOnScrollListener(QuickScrollListener(this, manager))
            }
            // This runs for every non-null type. The scroll listener added above stays attached.
            fragment.viewModel.tabIndexLiveData.removeObserver(this)
        }
    }
}
