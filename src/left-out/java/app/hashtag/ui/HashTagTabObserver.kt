/*
 * Whenever the selected route changes, writes the matching tab's name into the top navigation.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.hashtag.HashTagActivity

/**
 * 标签页选择观察者
 */
class HashTagTabObserver(private val activity: HashTagActivity) : Observer<String> {
    override fun onChanged(route: String) {
        // A route with no matching tab, or a tab whose name is null, leaves the navigation
        // unchanged.
        activity.viewModel.tabs.find { it.route == route }?.name?.let {
            activity.findViewById<TopNavigation>(ViewIds.groupTopTabLayout)?.createTabText(it)
        }
    }
}
