/*
 * Syncs the main fragment to a newly selected route. It signals a push refresh for the message
 * tab, allows swiping only on the feed tab and prompts login on the profile tab. It then moves the
 * tab pager to the matching tab, selects that tab on the bottom bar and finally sets the bar's
 * background alpha. containerTabs gives the order of pager pages by route.
 */
package app.main.observer

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import app.common.DisplayUtils
import app.common.GlobalStore
import app.common.PushManager
import com.zensarel.hlg.base.UserManager
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.mainPager.FixedViewPager
import com.zensarel.hlg.ui.components.navigation.bottom.BottomGuideBar
import com.zensarel.hlg.ui.guide.NewUserGuideActivity
import com.zensarel.hlg.ui.main.MainFragment

class MainFragmentTabObserver(
    private val fragment: MainFragment,
    private val containerTabs: List<MainContainerTab>
) : Observer<String> {
    override fun onChanged(value: String) {
        if (value == "/app/main/content/message") {
            // Setting a new Any() notifies refreshSignal observers each time the message route is
            // selected.
            PushManager.instance.refreshSignal.value = Any()
        }
        if (value == "/app/main/content/feed") {
            fragment.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager).pagingEnabled = true
        } else {
            fragment.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager).pagingEnabled = false
        }
        if (value == "/app/main/content/profile/me") {
            if (UserManager.instance.isLogined().not()) {
                // Only for logged-out users. After a successful login, a new user who has not yet
                // seen the guide is sent to it, and newGuideStatus is saved as true so later
                // logins skip it.
                UserManager.instance.showLoginMiddleFragment(fragment.parentFragmentManager) { isLogin ->
                    if (isLogin) {
                        if (UserManager.instance.isNewUser && GlobalStore.instance.store.getBoolean(
                                "newGuideStatus",
                                false
                            ).not()
                        ) {
                            NewUserGuideActivity.navigate()
                            GlobalStore.instance.store.putBoolean(
                                "newGuideStatus",
                                true
                            )
                        }
                    }
                }
            }
        }
        val tabPager = fragment.requireView().findViewById<FixedViewPager>(ViewIds.mainTabPager)
        // The pager page is the position of the first tab whose route equals the value, and the
        // jump is not animated.
        tabPager.setCurrentItem(containerTabs.indexOfFirst { it.route == value }, false)

        val bottomBar = fragment.requireView().findViewById<BottomGuideBar>(ViewIds.bottomBar)
        bottomBar.selectTab(value, noCallback = true)

        // Only the feed route can get a clear bar. For example, feedType 4 on a screen where
        // isTallScreen is false gives alpha 0, while any other feed type or route gives 1.
        if (value == "/app/main/content/feed") {
            val feedType = fragment.tabViewModelOf().currentTabLiveData.value?.feedType
            // Feed type 4 keeps the bar opaque only when the display check passes
            if (feedType == 4) {
                if (DisplayUtils.isTallScreen(bottomBar.context)) {
                    bottomBar.setBgAlpha(1f)
                } else {
                    bottomBar.setBgAlpha(0f)
                }
            } else {
                bottomBar.setBgAlpha(1f)
            }
        } else {
            bottomBar.setBgAlpha(1f)
        }
    }
}
