/*
 * Rebuilds the top tab bar whenever the tab response changes. A single tab disables paging, shows
 * the logo and hides the bar. Otherwise each tab is added with callbacks that act only when the
 * tab's index equals the pager's current item. It then refreshes the tabs when a feedType 2 tab
 * exists and the user is logged in, and finally updates the fragment's navigation.
 */
package app.main.feed

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.feed.FeedTabResp
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.feed.FeedFragment

class TabsLayoutObserver(val fragment: FeedFragment) : Observer<FeedTabResp>{
    override fun onChanged(tabs: FeedTabResp?) {
        val topNavigation = fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout)
        // Clearing first keeps tabs from an earlier response from piling up alongside the new
        // ones.
        topNavigation.removeAllViews()
        if (tabs!!.tabList.size == 1) {
            fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).setPagingEnabled(false)
            fragment.requireView().findViewById<AppCompatImageView>(ViewIds.liteLogo).visibility = View.VISIBLE
            fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout).visibility = View.GONE
        } else {
            fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).setPagingEnabled(true)
            fragment.requireView().findViewById<AppCompatImageView>(ViewIds.liteLogo).visibility = View.GONE
            fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout).visibility = View.VISIBLE
            for (i in 0..tabs!!.tabList.size - 1) {
                val tab = tabs!!.tabList[i]
                fragment.requireView().findViewById<TopNavigation>(ViewIds.topTabLayout).addTab(
                    tobj = tab,
                    isSelected = {
                        if (i == fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).currentItem) {
                            FeedFragment.feedViewModel(fragment).currentTabClicked.value = true
                            true
                        } else {
                            false
                        }
                    },
                    onDoubleClick = {
                        if (i == fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).currentItem) {
                            FeedFragment.feedViewModel(fragment).reselect.value = Any()
                        }
                    }
                )
            }
        }

        //存在 feedType 为 2 的 tab 且已登录时刷新 tab 数据
        tabs!!.tabList.firstOrNull {
            it.feedType == 2
        }?.also {
            if (UserManager.instance.isLogined) FeedFragment.tabViewModel(fragment).refreshTabs()
        }
        FeedFragment.updateNavigation(fragment)
    }
}
