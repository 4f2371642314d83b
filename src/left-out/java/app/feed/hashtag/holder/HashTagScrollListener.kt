/*
 * Drives paging for the hashtag result list. Each time scrolling settles, it records whether the
 * list can scroll up, then asks the view model for the next page once the user nears or reaches
 * the end. Example: hasMore true and 20 items gives a threshold of 5, so a request is sent once
 * the last visible position is 16 or more.
 */
package app.feed.hashtag.holder

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.main.content.feed.common.FeedListState
import com.zensarel.hlg.ui.search.hashtag.SearchResultHashTagFragment

class HashTagScrollListener(val layoutManager:LinearLayoutManager,val fragment:SearchResultHashTagFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // Stored on every idle, even when no page is requested below.
            fragment.searchViewModel.canScrollUp.value =
                recyclerView.canScrollVertically(-1)
            // No new page while one is loading or while the list shows empty or error.
            if (fragment.viewModelOf().loadingMore.value==true|| fragment.viewModelOf().listState.value!= FeedListState.NORMAL){
                return
            }
            val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
            val findLastCompletelyVisibleItemPosition =
                layoutManager.findLastCompletelyVisibleItemPosition()



            // Threshold is half a page while more pages exist, otherwise the end of the list.
            // Also load more once the last item is completely visible.
            val list = fragment.viewModelOf().hashTags.value
            val staticThreshold =
                if (fragment.viewModelOf().hasMore.value == true) 10 / 2 else 0
            if (list != null && (lastVisibleItem > list.size- staticThreshold ||
                (findLastCompletelyVisibleItemPosition > 0 && findLastCompletelyVisibleItemPosition == layoutManager.itemCount -1 ))){
                //hasMore false save a request
                if (fragment.viewModelOf().hasMore.value == true)
                    // Type 2 is the load-more path in requestHashTags.
                    fragment.viewModelOf().requestHashTags(2) // load more
            }


        }



        super.onScrollStateChanged(recyclerView, newState)
    }
}
