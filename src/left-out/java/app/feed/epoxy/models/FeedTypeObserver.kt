/*
 * Sets up the profile feed list (mainList) once a feed type arrives. Type 1 gets a vertical linear
 * layout with no padding or side margins. Type 2 gets a two-column staggered grid with 16dp top
 * padding and 4dp margins. Type 3 gets a three-column grid with item spacing. Each branch also
 * attaches the matching load-more scroll listener, which keeps this observer to reach the
 * fragment's view models. After any non-null value, the observer detaches itself from
 * tabIndexLiveData, so the list is configured only once.
 */
package app.feed.epoxy.models

import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.components.detail.QuickScrollStaggeredGridLayoutManager
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment
import org.jetbrains.anko.dip

/**
 * 监听feed类型变更，设置对应的LayoutManager和滑动监听，设置完成后移除监听
 */
class FeedTypeObserver(private val activity: FragmentActivity,
                       val fragment: ProfileFeedBaseFragment,
                       private val controller: FeedListController) : Observer<Int> {
    override fun onChanged(type: Int?) {
        // A null emission returns before feedType is set and before the observer is removed, so
        // the observer keeps waiting for a real type.
        type ?: return
        //需要把每种布局都单独处理
        controller.feedType = type
        if (type == 1) {
            //设置padding为0
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setPadding(0, 0, 0, 0)
            (fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams as FrameLayout.LayoutParams).also {
                it.marginStart = activity.dip(0)
                it.marginEnd = activity.dip(0)
                // Assigning layoutParams again makes the view re-layout with the changed margins.
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams = it
            }

            val linearLayoutManager = QuickScrollLinearLayoutManager(activity, RecyclerView.VERTICAL, false)
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager = linearLayoutManager
            // With stackFromEnd false, items fill from the top.
            linearLayoutManager.stackFromEnd = false
            // The listener keeps this same manager instance to query visible positions.
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).addOnScrollListener(LinearFeedScrollListener(this, linearLayoutManager))
        } else if (type == 2) {
            // While 4 or fewer children are attached, vertical scrolling follows
            // sharedViewModel.listScrollEnabled, and a null value counts as disabled. With 5 or
            // more children the list always scrolls.
            val staggeredLayout = object : QuickScrollStaggeredGridLayoutManager(2, RecyclerView.VERTICAL) {
                override fun canScrollVertically(): Boolean {
                    return if (fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).childCount <= 4) {
                        fragment.sharedViewModel.listScrollEnabled.value == true
                    } else {
                        true
                    }
                }
            }
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager = staggeredLayout
            //只有瀑布流添加顶部padding
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setPadding(0, fragment.requireContext().dip(16), 0, 0)
            (fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams as FrameLayout.LayoutParams).also {
                it.marginStart = activity.dip(4)
                it.marginEnd = activity.dip(4)
                fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutParams = it
            }
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).addOnScrollListener(StaggeredFeedScrollListener(this))
        } else if (type == 3) {
            // Same rule as the staggered grid, but the threshold is 5 attached children for this
            // three-column grid.
            val gridLayout = object : GridLayoutManager(fragment.requireContext(), 3) {
                override fun canScrollVertically(): Boolean {
                    return if (fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).childCount <= 5) {
                        fragment.sharedViewModel.listScrollEnabled.value == true
                    } else {
                        true
                    }
                }
            }
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).layoutManager = gridLayout
            // The 1.5dp spacing is converted to pixels for the current screen density.
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setItemSpacingPx(fragment.requireContext().dip(1.5f))
            fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).addOnScrollListener(GridFeedScrollListener(this))
        }
        // Removal happens after every branch, including unmatched types, so later tab index
        // changes do not rebuild the layout.
        fragment.viewModel.tabIndexLiveData.removeObserver(this)
    }
}
