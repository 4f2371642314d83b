/*
 * Keeps the feed fragment's page fields, tab view models and feed alpha value in step with swipes
 * of the feed pager. Dragging resets the fragment's scroll position and current page. Scrolling
 * fades the alpha around the tab whose feedType is 4. Selecting a page records the previously
 * selected tab's index, publishes the new selected tab and sets refreshLiveData. When the new tab
 * has feedType 2 and the app store shows a follow red dot, it also pushes a follow refresh.
 */
package app.main.feed

import app.resources.ids.ViewIds
import app.common.DisplayUtils
import app.redux.AppStoreHolder
import app.publish.state.AppState
import app.follow.model.FollowRefresh
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.main.content.feed.FeedFragment
import androidx.viewpager.widget.ViewPager

class FeedPageChangeListener(val fragment: FeedFragment) : ViewPager.SimpleOnPageChangeListener() {

    override fun onPageScrollStateChanged(state: Int) {
        // A drag clears both fields so that onPageSelected recomputes them from the tab that was
        // selected before the swipe.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            fragment.scrollPosition = 0
            fragment.currentPage = -1
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        FeedFragment.tabViewModel(fragment).feedTabs.value?.let {
            // indexOfFirst gives -1 when no tab has feedType 4; every position is then above it,
            // so alpha stays 1.
            val index = it.tabList.indexOfFirst {
                it.feedType ==4
            }
            // 滑向或离开 feedType 为 4 的 tab 时按偏移量渐变透明度
            index.also {
                // Tall screens keep alpha at 1 whatever the position.
                if (DisplayUtils.isTallScreen(fragment.requireView().findViewById<FixedViewPager>(ViewIds.feedLayout).context)) {
                    FeedFragment.feedViewModel(fragment).alpha.value = 1f
                } else {
                    // Example with the tab at index 3: position 2 gives 1 - offset, fading out on
                    // the way in; position 3 gives the offset itself, fading back in on the way
                    // out.
                    if (position < it -1) FeedFragment.feedViewModel(fragment).alpha.value = 1f
                    else if (position > it) FeedFragment.feedViewModel(fragment).alpha.value = 1f
                    else if (position == it) {
                        FeedFragment.feedViewModel(fragment).alpha.value = positionOffset
                    } else if (position == it - 1) {
                        FeedFragment.feedViewModel(fragment).alpha.value = 1f - positionOffset
                    }
                }
            }
        }
    }

    override fun onPageSelected(position: Int) {
        val tabList = FeedFragment.tabViewModel(fragment).feedTabs.value?.tabList
        val selectedTab = FeedFragment.tabViewModel(fragment).selectedTab.value
        // selectedTab is only replaced further down, so this is the index of the previously
        // selected tab, or -1 when the list is missing or lacks it.
        fragment.currentPage = tabList?.indexOfFirst { it == selectedTab } ?: -1

        if (fragment.currentPage == 0 && position != 0) {
            FeedFragment.stateViewModel(fragment).shouldHideTabs.value = true
        }

        if (FeedFragment.tabViewModel(fragment).selectedTab.value!=null){
            // Signed page distance; moving from tab 1 to page 3 gives 2.
            fragment.scrollPosition = position - fragment.currentPage
        }

        val selectedTabData = FeedFragment.tabViewModel(fragment).selectedTab
        val currentTabList = FeedFragment.tabViewModel(fragment).feedTabs.value
        // Publishes the new tab only after the previous index has been read above.
        selectedTabData.value = currentTabList?.tabList?.get(position)

        FeedFragment.feedViewModel(fragment).refreshLiveData.value = true

        val tabListValue = FeedFragment.tabViewModel(fragment).feedTabs.value
        val currentPositionTab = tabListValue?.tabList?.get(position)
        if (currentPositionTab?.feedType == 2) {
            val appState = AppStoreHolder.store.state as AppState
            val followRedDotState = appState.followRedDotState
            if(followRedDotState != null && followRedDotState.isShow) {
                FeedFragment.feedViewModel(fragment).followRefresh.value = FollowRefresh(followRedDotState.fromLongLink)
                FeedFragment.feedViewModel(fragment).refreshFollow()
            }
        }
    }
}
