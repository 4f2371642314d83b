/*
 * When the staggered grid settles, this refreshes span assignments and the back-to-top button and
 * updates canLoadMore. It then pages using the same threshold and idle checks as the other
 * load-more listeners.
 */
package app.search.all.ui

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class StaggeredLoadMoreListener (private val owner: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        val lm = recyclerView.layoutManager as StaggeredGridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Drops cached span assignments so the grid lays its items out again once scrolling
            // stops.
            lm.invalidateSpanAssignments()
            // The back-to-top button shows whenever the list can still scroll up, meaning it is
            // not at the top.
            owner.fragment.setBackTopVisible(recyclerView.canScrollVertically(-1))
            // canLoadMore is false only for an empty result past the first page. It is updated
            // before the loading check, so it changes even while a load runs.
            SearchResultAllFragment.searchViewModel(owner.fragment).canLoadMoreLiveData.value =
                !owner.fragment.isResultEmpty() || owner.fragment.isFirstPage() //处理空结果
            if (SearchResultAllFragment.feedViewModel(owner.fragment).loadingUpLiveData.value == true) {
                return
            }

            val last =
                if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) SearchResultAllFragment.feedViewModel(
                    owner.fragment
                ).listType else 0
            val itemList = SearchResultAllFragment.feedViewModel(owner.fragment).feedList.value
            if (itemList != null && (
                        lm.findLastVisibleItemPositions(null)[0] > itemList.size - last / 2 ||
                                lm.findLastCompletelyVisibleItemPositions(null)[0] == lm.itemCount - 1)) {
                if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) {
                    SearchResultAllFragment.feedViewModel(owner.fragment).requestFeeds(2)
                }
            }
        }

    }

}
