/*
 * Sets up the fragment's main list once the feed type is known, choosing the layout manager,
 * margins, padding and matching load-more scroll listener. Type 1 is a single vertical list with
 * no side margins. Type 2 is a two-column staggered grid with 5dp margins and 12dp top padding.
 * Type 3 is a three-column grid with 1.5dp item spacing. Other values only set the controller's
 * type. After one non-null value it removes itself from tabIndexLiveData, so later emissions do
 * not add more scroll listeners. Those listeners reach the view model through this observer's
 * fragment property.
 */
package app.poi.feed

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.poi.PoiFeedBaseFragment
import org.jetbrains.anko.dip

class PoiFeedTypeObserver(val activity: FragmentActivity, val fragment: PoiFeedBaseFragment, private val controller: FeedListController): Observer<Int>{
    override fun onChanged(value: Int?) {
        value ?.let {
            (controller) .feedType = it
            when(it){
                1 -> {
                    with((fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList))){
                        // The cast requires the list's parent to be a FrameLayout; any other
                        // parent makes this throw a ClassCastException.
                        val mainListLayoutParam = (this.layoutParams as android.widget.FrameLayout.LayoutParams)
                        mainListLayoutParam.marginStart = activity.dip(0)
                        mainListLayoutParam.marginEnd = activity.dip(0)
                        this.layoutParams = mainListLayoutParam
                    }
                    val llm = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.mainList).layoutManager = llm
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setPadding(0, 0,0,0)
                    //列表顶部显示
                    llm.stackFromEnd = false

                    //监听列表滑动状态变更，拉取列表
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).addOnScrollListener(PoiLinearScrollListener(this, llm))
                }
                2 -> {
                    //双列视频流布局
                    val manager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                    // With gap handling off, the manager does not shift items to close column
                    // gaps. PoiStaggeredScrollListener reassigns spans when scrolling stops
                    // instead.
                    manager.gapStrategy = StaggeredGridLayoutManager.GAP_HANDLING_NONE
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.mainList).layoutManager = manager
                   with( fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList)){
                       val mainListLayoutParam = (this.layoutParams as android.widget.FrameLayout.LayoutParams)
                       mainListLayoutParam.marginStart = activity.dip(5)
                       mainListLayoutParam.marginEnd = activity.dip(5)
                       this.layoutParams = mainListLayoutParam
                   }
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(R.id.mainList).setPadding(0, activity.dip(12),0 ,0)
                    //监听列表状态变更来拉取列表
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(
                        R.id.mainList).addOnScrollListener(PoiStaggeredScrollListener(this))
                }
                3 -> {
                    //三列网格布局
                    val manager = GridLayoutManager(fragment.requireContext(), 3)
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.mainList).layoutManager = manager
                    // dip(1.5f) converts 1.5dp to pixels for the screen density before Epoxy
                    // applies it as the spacing between items.
                    fragment.requireView().findViewById<EpoxyRecyclerView>(R.id.mainList).setItemSpacingPx(
                        fragment.requireContext().dip(1.5f))
                    //监听列表状态变更来拉取列表
                    fragment.requireView().findViewById<RecycleViewAtViewPager2>(
                        R.id.mainList).addOnScrollListener(PoiGridScrollListener(this))
                }
            }

            // This runs for every non-null value, including unknown types, so only the first value
            // decides the layout.
            fragment.viewModel.tabIndexLiveData.removeObserver(this)
        }
    }

}
