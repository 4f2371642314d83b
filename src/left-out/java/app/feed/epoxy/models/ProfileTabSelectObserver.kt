/*
 * Maps a shared tab index to a route and selects the tab with that route in the top navigation.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.navigation.TopNavigation
import com.zensarel.hlg.ui.main.content.profile.ProfileFragment

class ProfileTabSelectObserver(private val fragment: ProfileFragment) : Observer<Int> {

    override fun onChanged(t: Int?) {
        // Only 0 and 2 map directly; 1, null or any other value picks the about route.
        val route = when (t) {
            0 -> "/app/main/content/profile/published"
            2 -> "/app/main/content/profile/collected"
            else -> "/app/main/content/profile/about"
        }
        // Nothing is selected when no tab has the route, the tab has no id, or the view is gone.
        ProfileFragment.getViewModel2(fragment).tabs.find {
            it.route == route
        }?.also { tab ->
            tab.tabId?.also {
                fragment.view?.findViewById<TopNavigation>(ViewIds.profileTopTabLayout)?.selectTab(it)
            }
        }
    }
}
