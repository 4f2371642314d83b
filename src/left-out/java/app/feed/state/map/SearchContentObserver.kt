/*
 * Copies each search text value, null included, into the controller's searchContent.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class SearchContentObserver<T>(
    val fragment: SearchResultWorkFragment,
    val controller: FeedListController
) : Observer<String?> {
    override fun onChanged(t: String?) {
        controller.searchContent = t
    }
}
