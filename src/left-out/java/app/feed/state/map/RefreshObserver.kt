/*
 * Any emitted value, including null, asks the fragment's view model to request feeds again.
 */
package app.feed.state.map

import androidx.lifecycle.Observer
import com.zensarel.hlg.ui.main.content.feed.common.FeedListController
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class RefreshObserver<T>(
    val fragment: SearchResultWorkFragment,
    val controller: FeedListController
) : Observer<Any?> {
    override fun onChanged(t: Any?) {
        // Reload from the first page
        SearchResultWorkFragment.viewModelOf(fragment).requestFeeds(1)
    }
}
