/*
 * When a grid list stops scrolling, requests the next page with requestFeeds(2), but only if no
 * load is running, more results exist and the user is near the end.
 */
package app.search.all.ui

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.search.all.SearchResultAllFragment

class GridLoadMoreListener(private val owner: FeedTypeObserver) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // The list must use a GridLayoutManager, because this cast runs on every scroll state
        // change, not only on idle.
        val lm: GridLayoutManager = recyclerView.layoutManager as GridLayoutManager
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            if (SearchResultAllFragment.feedViewModel(owner.fragment).loadingUpLiveData.value == true) {
                return
            }
            // last is listType only while more results exist, otherwise 0. With 20 items and
            // listType 6, integer division gives a threshold of 20 - 3 = 17.
            val last =
                if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) SearchResultAllFragment.feedViewModel(
                    owner.fragment
                ).listType else 0
            val itemList = SearchResultAllFragment.feedViewModel(owner.fragment).feedList.value
            // Seeing the last adapter item in full also triggers the request, which covers lists
            // shorter than the threshold.
            if (itemList != null && (
                        lm.findLastVisibleItemPosition() > itemList.size - last / 2 ||
                                lm.findLastCompletelyVisibleItemPosition() == lm.itemCount - 1)) {
                if (SearchResultAllFragment.feedViewModel(owner.fragment).hasMoreTags.value == true) {
                    SearchResultAllFragment.feedViewModel(owner.fragment).requestFeeds(2)
                }
            }
        }

    }

}
