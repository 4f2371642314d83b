/*
 * Passes each new feed list from the view model straight to the list controller.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

/**
 *  监听列表数据变化, 仅包含列表数据
 */
class WorkFeedListObserver(private val fragment: SearchResultWorkFragment, private val controller: FeedListController) : Observer<List<Feed>> {
    override fun onChanged(feeds: List<Feed>?) {
        // A null list is passed through as null. How the controller rebuilds its items is up to
        // its feedList setter.
        controller.feedList = feeds
    }
}
