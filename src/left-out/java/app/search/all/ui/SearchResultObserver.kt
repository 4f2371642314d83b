/*
 * Copies the next page, the has-more flag, the tab index and the feeds from a search response into
 * the feed view model.
 */
package app.search.all.ui

import androidx.lifecycle.Observer
import com.zensarel.hlg.model.search.SearchAllResp
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class SearchResultObserver(private val fragment: SearchResultAllFragment) : Observer<SearchAllResp> {
    override fun onChanged(it: SearchAllResp) {
        SearchResultAllFragment.feedViewModel(fragment).setNextPage(it.itemRepDto.nextPage)
        SearchResultAllFragment.feedViewModel(fragment).hasMoreTags.value = it.itemRepDto.hasMore
        SearchResultAllFragment.feedViewModel(fragment).tabIndexLiveData.value = it.itemRepDto.tabIndex
        // Feeds are set last, so feedList observers already see the updated paging, has-more and
        // tab index values.
        SearchResultAllFragment.feedViewModel(fragment).feedList.value = it.itemRepDto.feeds
    }
}
