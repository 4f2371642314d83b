/*
 * Links the result pager's scroll state to the refresh UI. Only onPageScrollStateChanged does any
 * work, and the other two callbacks are empty.
 */
package app.tagsearch

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.tagsearch.TagSearchResultFragment

/** 结果页滑动状态变化时联动刷新状态与下拉刷新启用状态 */
class ResultPageChangeListener(private val fragment: TagSearchResultFragment) : ViewPager.OnPageChangeListener {
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
    override fun onPageSelected(position: Int) {}
    override fun onPageScrollStateChanged(state: Int) {
        // While the pager is dragging or settling, refreshing is true and pull-to-refresh is
        // disabled, and at idle both are reversed.
        fragment.viewModel.refreshing.value = state != ViewPager.SCROLL_STATE_IDLE
        fragment.requireView().findViewById<SwipeRefreshLayout>(R.id.refreshLayout)
            .isEnabled = state == ViewPager.SCROLL_STATE_IDLE
    }
}
