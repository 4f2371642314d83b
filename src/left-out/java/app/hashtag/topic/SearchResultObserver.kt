/*
 * Renders each search result list. An empty list hides the recycler and shows the empty view. A
 * non-empty list first copies the paging flag, the request key and the selected tag into the
 * controller, then hands over the list, swaps visibility and may jump back to the top.
 */
package app.hashtag.topic

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.airbnb.epoxy.EpoxyRecyclerView
import com.zensarel.hlg.model.hashtag.HashTagSearch
import com.zensarel.hlg.ui.publish.hashtag.search.HashTagAddSearchFragment
import com.zensarel.hlg.ui.publish.hashtag.search.HashTagSearchListController

class SearchResultObserver<T>(
    private val fragment: HashTagAddSearchFragment,
    private val controller: HashTagSearchListController
) :
    Observer<T> {
    override fun onChanged(t: T) {
        // This is an unchecked cast, so a non-list value throws ClassCastException here.
        val result: List<HashTagSearch> = t as List<HashTagSearch>
        if (result.isEmpty()) {
            // requireView throws if the fragment currently has no view.
            fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.searchList).visibility = View.GONE
            fragment.requireView().findViewById<AppCompatTextView>(ViewIds.emptyView).visibility = View.VISIBLE
        } else {
            controller.ugcTag = HashTagAddSearchFragment.searchViewModelOf(fragment).hasMore
            controller.tagName = HashTagAddSearchFragment.searchViewModelOf(fragment).requestKey
            controller.currentSelectTag =
                HashTagAddSearchFragment.selectViewModelOf(fragment).selectedTag
            controller.setList(result)
            fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.searchList).visibility = View.VISIBLE
            fragment.requireView().findViewById<AppCompatTextView>(ViewIds.emptyView).visibility = View.GONE
            // LiveData's setValue notifies active observers synchronously, and the view model
            // clears this flag only after setting the value. So the flag is still true for the
            // first page after reset and false for appended pages.
            if (HashTagAddSearchFragment.searchViewModelOf(fragment).shouldScrollToTop) {
                fragment.requireView().findViewById<EpoxyRecyclerView>(ViewIds.searchList).scrollToPosition(0)
            }
        }
    }
}
