package app.feed.state.switchmap

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.tagsearch.goods.TagSearchResultGoodsFragment

/**
 * This class provides a custom implementation of the RecyclerView.OnScrollListener class to handle
 * scrolling events in the TagSearchResultGoodsFragment. It takes the TagSearchResultGoodsFragment
 * object as a parameter and overrides the onScrollStateChanged() method to handle scrolling events.
 *
 * @property fragment the TagSearchResultGoodsFragment object to update with the current scrolling state
 */
class TagScrollListener(private val fragment: TagSearchResultGoodsFragment) : RecyclerView.OnScrollListener() {

    /**
     * This method is called when the scrolling state changes. It checks whether the RecyclerView
     * has reached the bottom and is not currently scrolling, and if so, it requests the next page
     * if there is more data available. It also publishes whether the RecyclerView can still
     * scroll up.
     *
     * @param recyclerView the RecyclerView that triggered the scroll event
     * @param newState the new scrolling state
     */

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // Paging needs all three: canScrollVertically(1) is false only at the bottom, the idle
        // state gives one request per settle, and hasMore must be true.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE
            && fragment.viewModel.hasMore.value == true
        ) {
            // Type 2 appends. The view model ignores this call while another request is in flight.
            fragment.viewModel.loadTags(2)
        }
        // Updated on every state change, not only at the bottom.
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        super.onScrollStateChanged(recyclerView, newState)
    }
}
