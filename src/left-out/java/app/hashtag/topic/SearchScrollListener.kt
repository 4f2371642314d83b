/*
 * Requests the next page when the scroll state changes near the end of the list. The threshold
 * comes from the size of the list and of the last page. The keyword is taken from the select view
 * model.
 */
package app.hashtag.topic

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.publish.hashtag.search.HashTagAddSearchFragment

class SearchScrollListener(
    private val fragment: HashTagAddSearchFragment,
    private val layoutManager: LinearLayoutManager
) :
    RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // With 30 results and a last page of 20, the threshold is 30 - 20/2 = 20, so a request
        // fires once position 21 or later is visible.
        val lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition()
        // load the next page once the user is past half of the last page
        val key =
            (HashTagAddSearchFragment.searchViewModelOf(fragment).searchResults.value?.size
                ?: 0) - HashTagAddSearchFragment.searchViewModelOf(fragment).searchCount / 2
        // The second condition also fires when the final item is fully visible and is not at
        // position 0.
        if (lastVisibleItemPosition > key
            || layoutManager.findLastCompletelyVisibleItemPosition() > 0 && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.itemCount - 1) {
            // A null keyword sends nothing. The view model itself drops calls while a page is
            // loading or when canLoadMore is false.
            HashTagAddSearchFragment.selectViewModelOf(fragment).keyword.value?.apply {
                HashTagAddSearchFragment.searchViewModelOf(fragment).requestSearchList(this)
            }
        }
    }
}
