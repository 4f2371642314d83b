/*
 * Refreshes the profile feed with argument 1 on every emission, whatever the Boolean value, so a
 * false emission triggers a refresh too.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class ProfileFeedRefreshObserver(
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<Boolean> {
    override fun onChanged(refresh: Boolean) {
        profileFragment.refreshFeed(1)
    }
}
