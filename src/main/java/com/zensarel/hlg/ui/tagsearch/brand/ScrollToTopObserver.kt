package com.zensarel.hlg.ui.tagsearch.brand

import androidx.lifecycle.Observer
import com.zensarel.hlg.R
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2

/** A new search text brings the brand list back to its top. */
class ScrollToTopObserver(private val fragment: TagSearchResultBrandFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.view?.findViewById<RecycleViewAtViewPager2>(R.id.recyclerView)?.scrollToPosition(0)
    }
}
