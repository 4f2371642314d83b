/*
 * Behaves exactly like ProfileTabBadgeObserver2: on each emitted count it rewrites one tab's label
 * in the profile top tab bar, finding the bar by id every time.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileTabBadgeUpdater2(
    val tab: MainContainerTab,
    val profileFragment: ProfileFragment
) : Observer<Int> {
    override fun onChanged(count: Int) {
        profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).updateTabText(tab.tabId, tab.tabName, count.toString())
    }
}
