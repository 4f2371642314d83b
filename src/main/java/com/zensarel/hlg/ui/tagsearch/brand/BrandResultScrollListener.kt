package com.zensarel.hlg.ui.tagsearch.brand

import androidx.recyclerview.widget.RecyclerView

/** At the list's end, once the scroll rests, loads the next brand page while there is more. */
class BrandResultScrollListener(private val fragment: TagSearchResultBrandFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (!recyclerView.canScrollVertically(1) && newState == RecyclerView.SCROLL_STATE_IDLE &&
            fragment.viewModel.hasMore.value == true
        ) {
            fragment.viewModel.loadMore()
        }
        super.onScrollStateChanged(recyclerView, newState)
    }
}
