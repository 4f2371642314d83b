/*
 * Rebuilds the feed pager from a new tab response. It sets a fresh adapter over the tab list,
 * selects the response's selectedId in the top navigation, and publishes the matching tab as the
 * selected tab.
 */
package app.main.feed

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class TabListObserver(val fragment: FeedFragment) : Observer<FeedTabResp> {
    override fun onChanged(page: FeedTabResp?) {
        val adapter = FeedPagerAdapter(
            tabList = page!!.tabList,
            fragmentManager = fragment.childFragmentManager,
            context = fragment.requireContext()
        )
        fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).adapter = adapter
        fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout).selectTab(page.selectedId,false)
        // firstOrNull leaves selectedTab null when no tab carries selectedId.
        val selectedTab = page.tabList.firstOrNull {
            it.tabId == page.selectedId
        }
        FeedFragment.tabViewModel(fragment).selectedTab.value = selectedTab
    }

}
