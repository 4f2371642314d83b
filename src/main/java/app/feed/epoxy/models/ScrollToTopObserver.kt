/*
 * Smoothly scrolls the profile feed list back to its first item on any emission, whatever its
 * value, but only while the fragment is resumed. Emissions that arrive while it is not resumed are
 * dropped, not replayed later.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class ScrollToTopObserver(
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<Any?> {
    override fun onChanged(any: Any?) {
        if (profileFragment.isResumed) {
            profileFragment.requireView().findViewById<RecycleViewAtViewPager2>(ViewIds.mainList).smoothScrollToPosition(0)
        }
    }
}
