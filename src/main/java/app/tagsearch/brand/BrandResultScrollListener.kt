/*
 * Watches the result list's scrolling: it asks the view model for more results when the list
 * settles at its bottom, and it reports whether the list can still scroll up.
 */
package app.tagsearch.brand

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class BrandResultScrollListener(private val fragment: TagSearchResultBrandFragment) : RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // This fires only once scrolling stops at the bottom, and a null hasMore counts as no more
        // data.
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE && fragment.viewModel.hasMore.value == true) {
            // bottom reached while more data is available: load the next page
            fragment.viewModel.requestTagSearch(2)
        }
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        super.onScrollStateChanged(recyclerView, newState)
    }
}
