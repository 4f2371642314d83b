/*
 * Copies each emitted hasMore flag into feedListController, replacing its previous value without
 * checking the fragment's state.
 */
package app.feed.epoxy.models

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.profile.ProfileFeedBaseFragment

class FeedHasMoreObserver(
    val profileFragment: ProfileFeedBaseFragment,
    val feedListController: FeedListController
) : Observer<Boolean> {
    override fun onChanged(hasMore: Boolean) {
        feedListController.hasMore = hasMore
    }
}
