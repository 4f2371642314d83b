/*
 * Turns a feed-type number into the layout of the fragment's mainList and passes that type to the
 * list controller. On the first non-null value it forwards the type to FeedListController. It then
 * picks a single-column list (1), a two-column staggered grid (2) or a three-column grid (3), and
 * sets that list's layout manager, spacing and a matching load-more scroll listener. Each listener
 * holds this observer so it can reach the fragment's view model. Finally the observer removes
 * itself from hashtagIdLiveData.
 */
package app.hashtag.ui

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import common.display.dimens.DensityUtils

class FeedTypeObserver(
    private val activity: FragmentActivity,
    val fragment: HashTagBaseFragment,
    private val controller: FeedListController,
) : Observer<Int> {
    override fun onChanged(value: Int?) {
        // A null value is ignored entirely: it neither configures the list nor removes the
        // observer.
        value?.let { type ->
            controller.setFeedType(type)
            // requireView throws if the fragment has no view yet, so this must run while that view
            // exists; the layoutParams casts also require mainList to sit inside a FrameLayout.
            when (type) {
                // single-column list
                1 -> {
                    (
                        fragment.requireView()
                            .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams as
                            FrameLayout.LayoutParams
                    ).run {
                        // Margins go back to 0 dp here, against 5 dp per side in the staggered
                        // branch.
                        marginStart = DensityUtils.dpToPx(activity, 0)
                        marginEnd = DensityUtils.dpToPx(activity, 0)
                        // Assigning the edited params back to the view is what applies the new
                        // margins.
                        fragment.requireView()
                            .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams =
                            this
                    }
                    val linearManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager =
                        linearManager
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .setPadding(
                            0,
                            0,
                            0,
                            0,
                        )
                    // Items are laid out from the top rather than anchored to the bottom.
                    linearManager.stackFromEnd = false
                    // This listener receives linearManager directly, while the grid listeners cast
                    // recyclerView.layoutManager themselves on every scroll event.
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .addOnScrollListener(
                            LinearLoadMoreListener(this, linearManager),
                        )
                }
                // two-column staggered grid
                2 -> {
                    val manager =
                        StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    // With GAP_HANDLING_NONE the manager does not move items to fill gaps by
                    // itself; StaggeredLoadMoreListener calls invalidateSpanAssignments when
                    // scrolling stops.
                    manager.gapStrategy =
                        StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager =
                        manager
                    (
                        fragment.requireView()
                            .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams as
                            FrameLayout.LayoutParams
                    ).run {
                        marginStart = DensityUtils.dpToPx(activity, 5)
                        marginEnd = DensityUtils.dpToPx(activity, 5)
                        fragment.requireView()
                            .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams =
                            this
                    }
                    // Only the top gets padding (12 dp); the sides rely on the 5 dp margins.
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .setPadding(
                            0,
                            DensityUtils.dpToPx(activity, 12),
                            0,
                            0,
                        )
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .addOnScrollListener(
                            StaggeredLoadMoreListener(this),
                        )
                }
                // three-column grid
                3 -> {
                    // This branch leaves margins and padding as they already are; it sets only the
                    // layout manager, the item spacing and the listener.
                    val manager = GridLayoutManager(fragment.requireContext(), 3)
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager =
                        manager
                    // The spacing is 1.5 dp converted to pixels for the current context.
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .setItemSpacingPx(DensityUtils.floatDpToPx(fragment.requireContext(), 1.5f))
                    fragment.requireView()
                        .findViewById<RecycleViewAtViewPager2>(R.id.mainList)
                        .addOnScrollListener(
                            GridLoadMoreListener(this),
                        )
                }
            }
            // Because the observer removes itself after the first non-null value, later values
            // from hashtagIdLiveData neither reconfigure the list nor add another scroll listener.
            fragment.viewModel.hashtagIdLiveData.removeObserver(this)
        }
    }
}
