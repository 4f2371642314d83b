/*
 * Assigns each observed feed list, null included, to the controller's feedList.
 */
package app.feed.action

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.main.content.feed.common.FeedListFragment

class FeedListObserver<T>(val fragment: FeedListFragment, val controller: FeedListController): Observer<List<Feed>> {
    override fun onChanged(t: List<Feed>?) {
        controller.feedList = t
    }
}
