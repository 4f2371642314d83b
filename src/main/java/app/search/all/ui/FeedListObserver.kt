/*
 * Replaces the controller's feed list with each list the LiveData emits, so the controller always
 * works from the latest feeds.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.main.feed.Feed
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class FeedListObserver(
    private val fragment: SearchResultAllFragment,
    private val controller: FeedListController
) : Observer<List<Feed>> {
    override fun onChanged(it: List<Feed>) {
        controller.feedList = it
    }
}
