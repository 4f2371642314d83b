/*
 * Reacts to every emission, whatever its value: a resumed fragment refreshes its feed at once with
 * argument 0, while a fragment that is not resumed is only flagged to scroll to top.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class FeedVisibilityObserver(
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<Boolean> {
    override fun onChanged(visible: Boolean) {
        if (profileFragment.isResumed) {
            profileFragment.refreshFeed(0)
        } else {
            profileFragment.setScrollToTop(true)
        }
    }
}
