package com.zensarel.hlg.ui.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.R

/** The brand list's title shows while the shared showEmpty flag is set. */
class TitleObserver(private val fragment: TagSearchResultBrandFragment) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        fragment.controller.showTitle = value ?: false
        fragment.controller.title = fragment.requireActivity().getString(R.string.tag_search_brand)
    }
}
