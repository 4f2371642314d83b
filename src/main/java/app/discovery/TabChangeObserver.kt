/*
 * Rebuilds the long-video tab header from each non-null tab response. The top navigation is
 * cleared and refilled, the pager adapter is created once and later given the new list, and the
 * flow layout gets a tag adapter over the tab names. With exactly one tab the header controls are
 * hidden and that tab's name becomes the search keyword instead.
 */
package app.discovery

import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.lifecycle.Observer
import androidx.viewpager.widget.ViewPager
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.components.search.TagFlowLayout
import com.zensarel.hlg.ui.discovery.LongVideoTabFragment

class TabChangeObserver (val fragment: LongVideoTabFragment):Observer<FeedTabResp> {
    override fun onChanged(resp: FeedTabResp?) {
        if (resp!=null) {
            fragment.requireView().findViewById<TopNavigation>(ViewIds.topNavigation).removeAllViews()
            //设置tab 对应的 Fragment adapter
            val viewPager = fragment.requireView().findViewById<ViewPager>(ViewIds.tabPager)
            // The first response creates the adapter and later ones reuse it; the cast throws if
            // some other adapter type was set on the pager.
            if (viewPager.adapter == null) {
                viewPager.adapter = TabPagerAdapter(resp.tabList, fragment.childFragmentManager)
            } else {
                (viewPager.adapter as TabPagerAdapter).updateTabs(resp.tabList)
            }
            val tabs = resp.tabList
            // With an empty tab list this loop never runs, leaving the navigation empty and the
            // pager with no pages.
            for (tab in tabs) {
                //更新 tab 布局
                if (tabs.size>1) {
                    fragment.requireView().findViewById<TopNavigation>(ViewIds.topNavigation)
                        .addTab(tab) {
                            fragment.viewModel.searchKeyword.value = tab.tabName
                        }
                    val flowLayout = fragment.requireView().findViewById<TagFlowLayout>(ViewIds.flowLayout)
                    flowLayout.adapter = TabTagAdapter(this, resp, tabs.map { it.tabName })
                } else if (tabs.size==1) {
                    fragment.viewModel.searchKeyword.value = tab.tabName
                    fragment.requireView().findViewById<FrameLayout>(ViewIds.topHolder).visibility = View.GONE
                    fragment.requireView().findViewById<FrameLayout>(ViewIds.moreButtonContainer).visibility = View.GONE
                    fragment.requireView().findViewById<LinearLayout>(ViewIds.moreMenu).visibility = View.GONE
                }
            }
        }
    }

}
