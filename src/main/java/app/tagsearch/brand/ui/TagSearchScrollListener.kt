/*
 * Asks for the next page once the list is scrolled to its end and comes to rest. After every
 * scroll-state change, it also reports whether the list can still scroll up.
 */
package app.tagsearch.brand.ui

import androidx.recyclerview.widget.RecyclerView
import com.zensarel.hlg.ui.tagsearch.hashtag.TagSearchResultHashTagFragment

class TagSearchScrollListener(private val fragment: TagSearchResultHashTagFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        // reached the bottom and stopped: load the next page if there is one
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE) {
            // A null hasMore counts as having no further pages.
            if (fragment.viewModel.hasMore.value == true) {
                fragment.viewModel.load(2)
            }
        }
        fragment.commonViewModel.canScrollUp.value = recyclerView.canScrollVertically(-1)
        super.onScrollStateChanged(recyclerView, newState)
    }
}
