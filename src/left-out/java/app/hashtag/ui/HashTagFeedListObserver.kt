/*
 * Forwards each emitted feed list to the FeedListController, which replaces what it shows. The
 * fragment is stored as a field but is not read by the code here.
 */
package app.hashtag.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.hashtag.HashTagBaseFragment
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController

class HashTagFeedListObserver(
    fragment: HashTagBaseFragment,
    feedListController: FeedListController
) : Observer<MutableList<Feed>> {
    val feedListController: FeedListController
    val fragment: HashTagBaseFragment
    override fun onChanged(t: MutableList<Feed>) {
        feedListController.setFeedList(t)
    }

    init {
        this.fragment = fragment
        this.feedListController = feedListController
    }
}
