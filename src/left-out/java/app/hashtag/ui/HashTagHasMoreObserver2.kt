/*
 * Copies each emitted has-more flag into the FeedListController so it knows whether further pages
 * exist.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

class HashTagHasMoreObserver2(
    fragment: HashTagBaseFragment,
    feedListController: FeedListController
) : Observer<Boolean?> {
    val feedListController: FeedListController
    val fragment: HashTagBaseFragment
    override fun onChanged(t: Boolean?) {
        // A null emission is not accepted: the !! throws a NullPointerException.
        feedListController.hasMore = t!!
    }

    init {
        this.fragment = fragment
        this.feedListController = feedListController
    }
}
