/*
 * Observes a count and shows it as the text of one tab in the host fragment's top navigation.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.model.main.MainContainerTab
import com.zensarel.hlg.ui.components.navigation.TopNavigation

/**
 * 更改tab标题
 */
class ProfileTabBadgeUpdater(
    private val tab: MainContainerTab,
    private val host: ProfileTabLayoutListener
) : Observer<Int> {
    override fun onChanged(value: Int) {
        // requireView throws when the fragment has no view yet or any more.
        host.profileFragment.requireView().findViewById<TopNavigation>(ViewIds.profileTopTabLayout).updateTabText(tab.tabId, tab.tabName, value.toString())
    }

}
