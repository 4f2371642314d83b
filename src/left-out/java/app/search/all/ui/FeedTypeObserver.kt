/*
 * Reacts to a feed type value by passing it to the controller and then rebuilding the main list
 * for that type. Type 1 gives a vertical linear list with no side margins or padding, type 2 a
 * two-column staggered grid with 5dp side margins, and type 3 a three-column grid with 1.5dp item
 * spacing; any other value only reaches the controller. Each type attaches its own load-more
 * scroll listener, which reads the fragment through this observer. The fragment's view must exist
 * when a value arrives, since every step looks the list up through requireView.
 */
package app.search.all.ui

import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment
import org.jetbrains.anko.dip

class FeedTypeObserver(
    private val activity: FragmentActivity,
    val fragment: SearchResultAllFragment,

    private val controller: FeedListController,
    ) : Observer<Int?> {
    override fun onChanged(it: Int?) {
        // A null value is ignored and the observer stays registered, so the list is only set up by
        // a non-null value.
        it ?.let {
            controller.setFeedType(it)
            if (it == 1) {
                // Accepts any parent whose layout params carry margins, such as a
                // FrameLayout or a CoordinatorLayout; branch 2 does the same.
                val p: ViewGroup.MarginLayoutParams = fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams as ViewGroup.MarginLayoutParams
                // Margins are zeroed and the params are assigned back, so the list lays itself out
                // again with the new values.
                p.marginStart = activity.dip(0)
                p.marginEnd = activity.dip(0)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams = p

                val layoutManager = QuickScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = layoutManager
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).setPadding(0, 0, 0, 0)
                // With stackFromEnd off, items fill from the top of the list down.
                layoutManager.stackFromEnd = false


                // The listener gets this layout manager directly rather than casting
                // recyclerView.layoutManager.
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList)
                    .addOnScrollListener(LinearLoadMoreListener(this, layoutManager))
            } else if (it == 2) {
                // Two spans, with the staggered columns running vertically.
                val layoutManager = StaggeredGridLayoutManager(2, RecyclerView.VERTICAL)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = layoutManager

                val p: ViewGroup.MarginLayoutParams = fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams as ViewGroup.MarginLayoutParams
                // 5dp on each side, for example 10 px at density 2.
                p.marginStart = activity.dip(5)
                p.marginEnd = activity.dip(5)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutParams = p

                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList)
                    .addOnScrollListener(StaggeredLoadMoreListener(this))
            } else if (it == 3) {
                // Three spans; the margins and padding keep whatever values they already have.
                val layoutManager = GridLayoutManager(fragment.requireContext(), 3)
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).layoutManager = layoutManager

                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList).apply {
                    // The 1.5dp item spacing is 3 px at density 2.
                    setItemSpacingPx(fragment.requireContext().dip(1.5f))
                }

                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.mainList)
                    .addOnScrollListener(GridLoadMoreListener(this))
            }
            // Once it detaches, later tab index changes do not rebuild the list or stack further
            // scroll listeners on it.
            SearchResultAllFragment.feedViewModel(fragment).tabIndexLiveData.removeObserver(this)
        }
    }
}
