/*
 * Pages the vertical linear list when scrolling settles. It needs no load in progress and a list
 * state of NORMAL. It then applies the grid listener's threshold to positions read from the layout
 * manager that FeedTypeObserver passed in.
 */
package app.search.all.ui

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.components.detail.QuickScrollLinearLayoutManager
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class LinearLoadMoreListener(private val owner: FeedTypeObserver, private val linearLayoutManager: QuickScrollLinearLayoutManager) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Unlike the grid listener, any list state other than FeedListState.NORMAL also blocks
            // loading.
            if (SearchResultAllFragment.feedViewModel(owner.fragment).loadingUpLiveData.value != true && SearchResultAllFragment.feedViewModel(owner.fragment).listStateLiveData.value == FeedListState.NORMAL) {
                val items = SearchResultAllFragment.feedViewModel(owner.fragment).feedList.value
                if (items != null) {
                    // With 10 items and listType 4 the threshold is 10 - 2 = 8, so a last visible
                    // position of 9 triggers.
                    val last =
                        if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) SearchResultAllFragment.feedViewModel(
                            owner.fragment
                        ).listType else 0
                    // The fully visible check needs a position above 0. A list whose only fully
                    // shown item is position 0, or where none is fully shown (-1), cannot trigger
                    // through this branch.
                    if (linearLayoutManager.findLastVisibleItemPosition() > items.size - last / 2 || (linearLayoutManager.findLastCompletelyVisibleItemPosition() > 0 && linearLayoutManager.findLastCompletelyVisibleItemPosition() == linearLayoutManager.itemCount - 1)) {
                        if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) {
                            SearchResultAllFragment.feedViewModel(owner.fragment).requestFeeds(2)
                        }
                    }
                }
            }
        }
    }

}
