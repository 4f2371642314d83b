/*
 * Gives each emitted feed list to feedListController by assigning feedList. This replaces the old
 * list reference rather than merging, so every emission must hold the full list to show.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class FeedListObserver(
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<List<Feed>> {
    override fun onChanged(feeds: List<Feed>) {
        feedListController.feedList = feeds
    }
}
