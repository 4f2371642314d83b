package com.zensarel.hlg.ui.tagsearch.brand

import androidx.lifecycle.Observer

/** Hands the view model's paging flag to the list's footer. */
class HasMoreObserver(private val fragment: TagSearchResultBrandFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.controller.hasMore = value == true
    }
}
