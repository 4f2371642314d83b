/*
 * Scrolls the main list to the row of a given feed id, once the posted task runs.
 */
package app.feed.state.map

import androidx.recyclerview.widget.RecyclerView
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.search.feed.SearchResultWorkFragment

class ScrollToItemTask(val owner: ScrollToFeedObserver<*>, val feedId: String?) : Runnable {
    override fun run() {
        // Skips the task unless the current route is still the search result work route.
        if (owner.fragment.trackViewModel.currentRoute().value != "/app/search/result/work") {
            return
        }
        SearchResultWorkFragment.viewModelOf(owner.fragment).feedList.value?.let { list ->
            val position = list.indexOfFirst {
                it.itemId == feedId
            }

            // An id that is not found gives -1 and skips the scroll; an id at index 4 scrolls to
            // row 5.
            if (position < 0) return@let

            // Offset by one for the item in front of the feeds
            owner.fragment.view?.findViewById<RecyclerView>(ViewIds.mainList)?.scrollToPosition(position + 1)
        }
    }

}
