/*
 * Builds the profile's top tab bar on the first layout pass. It removes itself, gives every tab an
 * equal share of the bar's parent width, and rebuilds the tabs with published and collected
 * counts, wiring selection into selectedTabPath. It then adds count observers for the collected
 * and published tabs, picks a starting tab from the two counts, and observes refresh requests on
 * the fragment's own lifecycle rather than its view lifecycle. Because it removes itself, a
 * rebuild needs a new listener to be registered.
 */
package app.feed.epoxy.models

import android.view.View
import android.widget.LinearLayout
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment
import org.jetbrains.anko.dip

class ProfileTabLayoutListener(
    val profileFragment: ProfileFragment
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        // Removing itself first makes the body run once. Otherwise every later layout change would
        // clear and re-add the tabs and register the observers again.
        v.let { view ->
            view.removeOnLayoutChangeListener(this)
            val parent = profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout)
            // The width is read from the bar's parent after it has been measured, which is why
            // this work waits for a layout pass.
            val screenWidth = (profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).parent as View).measuredWidth
            // This is integer division: a 1080 px parent with 3 tabs gives 360 px per tab, and any
            // remainder is dropped. An empty tab list throws ArithmeticException here.
            val perWidth = screenWidth / profileFragment.profileViewModel.tabs.size

            // dip(0) is 0 at any density, so the start margin is cleared.
            val padding = profileFragment.requireContext().dip(0)
            // The cast requires the bar's parent to be a LinearLayout. Assigning layoutParams back
            // is what applies the new margin.
            val layoutParams = parent.layoutParams as LinearLayout.LayoutParams
            layoutParams.marginStart = padding
            parent.layoutParams = layoutParams
            // The existing tabs are cleared so the loop below builds the whole set fresh.
            profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).removeAllViews()
            // A missing author or count gives an empty label instead of 0.
            val publishNumberString = profileFragment.profileViewModel.author.value?.publishNum?.toString() ?: ""

            val collectCountString = profileFragment.profileViewModel.author.value?.collectNum?.toString() ?: ""

            // The second tab is renamed to the fragment's tabTitle before the tabs are added, so
            // tabs must hold at least two entries.
            profileFragment.profileViewModel.tabs[1].tabName = profileFragment.tabTitle
            profileFragment.profileViewModel.tabs.forEach { mainContainerTab ->
                val number = when(mainContainerTab.route) {
                    "/app/main/content/profile/published" -> publishNumberString
                    "/app/main/content/profile/collected" -> collectCountString
                    else -> ""
                }
                // Each tab's number is chosen by its route. Selecting a tab writes that route to
                // selectedTabPath, which is how a tab choice reaches the view model.
                profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).addFullModeTab(mainContainerTab, number, perWidth, onTabSelected =  {
                    profileFragment.profileViewModel.selectedTabPath.value = mainContainerTab.route
                })
            }

            // The count observers are tied to viewLifecycleOwner and get this listener instead of
            // the fragment. Each route is matched per tab, so a repeated route would register a
            // second observer.
            profileFragment.profileViewModel.tabs.forEach { mainContainerTab ->
                mainContainerTab.takeIf { it.route == "/app/main/content/profile/collected" }?.let { collectTab ->
                    //观察更新tab对应的数量
                    profileFragment.profileViewModel.collectNum.observe(profileFragment.viewLifecycleOwner, ProfileTabBadgeUpdater(collectTab, this))
                }

                mainContainerTab.takeIf { it.route == "/app/main/content/profile/published" }?.let { publishTab ->
                    //观察更新tab对应的数量
                    profileFragment.profileViewModel.publishNum.observe(profileFragment.viewLifecycleOwner, ProfileTabBadgeObserver(publishTab, this))
                }
            }

            // 初始化逻辑：动态选中默认Tab
            if (profileFragment.profileViewModel.publishNum.value == 0 &&
                profileFragment.profileViewModel.collectNum.value == 0 
            ) {
                // 发布量和收藏量都为0时，选中第一个Tab
                profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).selectRoute(profileFragment.profileViewModel.tabs[0].route, false)
            } else if (profileFragment.profileViewModel.publishNum.value == 0 &&
                (profileFragment.profileViewModel.collectNum.value == null ||
                profileFragment.profileViewModel.collectNum.value != 0)) {
                // 发布量为0且收藏量不为0时，选中收藏Tab
                val collectTab = profileFragment.profileViewModel.tabs.find { it.route == "/app/main/content/profile/collected" }
                // For example, publishNum 0 with collectNum 5 or null selects the collected tab.
                // Both counts 0 selects the first tab, and a nonzero or null publishNum falls
                // through to the first tab. If no tab has the collected route, nothing is
                // selected.
                collectTab?.let { profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).selectRoute(it.route, smoothScroll = false) }
            } else {
                // 其余情况选中第一个Tab
                profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).selectRoute(profileFragment.profileViewModel.tabs[0].route, smoothScroll = false)
            }

            // 观察发布页刷新事件
            profileFragment.profileSharedVm.refreshRequest.observe(profileFragment, PublishedTabRefreshObserver(this))


        }
    }
}
