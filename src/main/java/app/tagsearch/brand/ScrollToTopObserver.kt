/*
 * Scrolls the result list back to its first item whenever the observed string changes, and ignores
 * the value itself.
 */
package app.tagsearch.brand

import androidx.lifecycle.Observer
import app.resources.ids.ViewIds
import com.zensarel.hlg.ui.components.detail.RecycleViewAtViewPager2
import com.zensarel.hlg.ui.tagsearch.brand.TagSearchResultBrandFragment

class ScrollToTopObserver<T>(private val fragment: TagSearchResultBrandFragment) : Observer<String?> {
    override fun onChanged(t: String?) {
        // Returns quietly if the fragment's view is already gone.
        val rv = fragment.view?.findViewById<RecycleViewAtViewPager2>(ViewIds.recyclerView) ?: return
        rv.scrollToPosition(0)
    }
}
